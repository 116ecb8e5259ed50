TEA	чай
TEACHER	учител
TREE	дърво

EAR	ухо
EARTH	зем€
EGG	€йце

JAM	конфитюр
JOY	радост
JOYFUL	радостен

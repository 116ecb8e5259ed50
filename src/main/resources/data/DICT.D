DAY	ден
DAYLIGHT	дневна светлина
DOG	куче

WATER	вода
WATERFALL	водопад
WINDOW	прозорец

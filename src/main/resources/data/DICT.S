SEA	море
SEAGULL	чайка
SUN	слънце

RAIN	дъжд
RAINBOW	дъга
RED	червен

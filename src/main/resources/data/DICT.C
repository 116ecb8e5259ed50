CAR	кола
CARPET	килим
CAT	котка

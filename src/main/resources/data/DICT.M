MILK	мляко
MILKMAN	млекар
MOON	луна

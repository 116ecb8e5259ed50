QUEEN	кралица
QUICK	бърз
QUICKLY	бързо

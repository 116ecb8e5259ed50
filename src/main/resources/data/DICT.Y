YEAR	година
YEARLY	годишен
YELLOW	жълт

VILLAGE	село
VIOLIN	цигулка
VIOLINIST	цигулар

HAND	ръка
HANDBAG	дамска чанта
HOUSE	къща

KEY	ключ
KEYBOARD	клавиатура
KING	цар

GOLD	злато
GOLDFISH	златна рибка
GREEN	зелен

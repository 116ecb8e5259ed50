BOOK	книга
BOOKSHOP	книжарница
BREAD	хляб

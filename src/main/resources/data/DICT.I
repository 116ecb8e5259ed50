ICE	лед
ICEBERG	айсберг
INK	мастило

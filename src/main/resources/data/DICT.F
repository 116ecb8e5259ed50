FIRE	огън
FIREMAN	пожарникар
FISH	риба

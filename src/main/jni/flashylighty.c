/* Native library that MainActivity loads at start. Nothing calls specialK or gimmie, so it holds no functions. */

# gender_all: 6 columns in WordEntry's 6-argument constructor order
# gender_session: the round WordInsertThread writes (GenusDatabase.tableName), read back by GenusDatabase.loadRound.
TABLES = {
    "gender_all": "CREATE TABLE gender_all (id INTEGER PRIMARY KEY, word TEXT, article TEXT, article_two TEXT, in_memory_list TEXT, level INTEGER)",
    "gender_session": "CREATE TABLE gender_session (id INTEGER, word TEXT, article_one TEXT, article_two TEXT, wrong_right TEXT, article_answer TEXT, in_memory_list TEXT)",
}
# level: "article word [second article]", ... (at least 30 words per level: a test round is 30 words of one level)
WORDS = {
    1: "der Tisch, die Tür, das Haus, der Hund, die Katze, das Buch, der Stuhl, die Lampe, das Fenster, der Apfel, "
       "die Blume, das Auto, der Baum, die Schule, das Kind, der Vater, die Mutter, das Brot, der Tag, die Nacht, "
       "das Wasser, der Mann, die Frau, das Bett, der Ball, die Stadt, das Glas, der Zug, die Uhr, das Jahr, "
       "der Joghurt das, der Teil das",
    2: "der Schlüssel, die Brücke, das Messer, der Löffel, die Gabel, das Fahrrad, der Himmel, die Wolke, das Zimmer, "
       "der Garten, die Straße, das Dorf, der Berg, die Insel, das Meer, der Fluss, die Küche, das Geschenk, der Koffer, "
       "die Tasche, das Hemd, der Rock, die Hose, das Kleid, der Schuh, die Zeitung, das Bild, der Käse, die Butter, "
       "das Ei, der Liter das, der Meter das",
    3: "der Frieden, die Freiheit, das Gefühl, der Erfolg, die Erfahrung, das Ergebnis, der Vertrag, die Rechnung, "
       "das Gespräch, der Anfang, die Ursache, das Gesetz, der Zweifel, die Wirkung, das Verhalten, der Vorschlag, "
       "die Meinung, das Ereignis, der Unterschied, die Gesellschaft, das Verständnis, der Zusammenhang, die Umgebung, "
       "das Verhältnis, der Eindruck, die Bedeutung, das Gedächtnis, der Gedanke, die Sicherheit, das Vertrauen, "
       "der Bonbon das, der Ketchup das",
    4: "der Leiter die, der See die, der Tau das, der Gehalt das, das Tor der, die Steuer das, der Kiefer die, "
       "der Schild das, der Band das, der Mangel die, der Erbe das, der Käfig, die Wimper, das Gewölbe, der Bernstein, "
       "die Schleuse, das Dickicht, der Nebel, die Ahnung, das Gerücht, der Pfeiler, die Muschel, das Geländer, "
       "der Schmetterling, die Eidechse, das Eichhörnchen, der Maulwurf, die Schublade, das Kissen, der Wecker, "
       "die Heuschrecke, das Gewitter",
    5: "das Virus der, der Gummi das, das Spray der, die Cola das, der Dotter das, der Verdienst das, der Bund das, "
       "der Moment das, der Kunde die, der Wirsing, die Gicht, das Zepter, der Zwieback, die Armbrust, das Scharnier, "
       "der Fallschirm, die Ruine, das Zwielicht, der Kompass, die Kapuze, das Stativ, der Hagel, die Wespe, das Floß, "
       "der Tümpel, die Deichsel, das Gemälde, der Lappen, die Wirbelsäule, das Rätsel, der Keil, die Zwiebel",
}
rows = []
for level, text in WORDS.items():
    for item in text.split(", "):
        parts = item.split()
        rows.append((len(rows) + 1, parts[1], parts[0], parts[2] if len(parts) > 2 else "no", "no", level))
ROWS = {"gender_all": rows, "gender_session": []}

# nomen_all: 16 columns in ACard's 16-argument constructor order
# nomen_session: the round CardInsertThread writes (CardDatabase.tableName), in its insert's column order.
# Level 1 holds 30 nouns because a test of level N draws its 30 cards from levels 1..N.
TABLES = {
    "nomen_all": "CREATE TABLE nomen_all (id INTEGER PRIMARY KEY, level INTEGER, word TEXT, prep_01 TEXT, prep_02 TEXT, prep_03 TEXT, prep_04 TEXT, sent_01 TEXT, sent_02 TEXT, sent_03 TEXT, sent_04 TEXT, trans_01 TEXT, trans_02 TEXT, trans_03 TEXT, trans_04 TEXT, in_memory_list TEXT)",
    "nomen_session": "CREATE TABLE nomen_session (id INTEGER, word TEXT, in_memory_list TEXT, wrong_right TEXT, "
                     + ", ".join("%s_0%d TEXT" % (p, i) for p in ("prep", "answer", "ordered_prep", "sent", "trans") for i in range(1, 5)) + ")",
}

# (level, word, [(prep, German sentence with the preposition in (...), English translation), ...])
NOUNS = [
    (1, "Angst", [("vor+D", "Sie hat Angst (vor) dem Hund.", "She is afraid of the dog.")]),
    (1, "Interesse", [("an+D", "Er hat großes Interesse (an) Musik.", "He is very interested in music."),
                      ("für+A", "Ihr Interesse (für) Kunst ist neu.", "Her interest in art is new.")]),
    (1, "Lust", [("auf+A", "Ich habe Lust (auf) ein Eis.", "I feel like an ice cream.")]),
    (1, "Freude", [("über+A", "Die Freude (über) das Geschenk war groß.", "The joy about the present was great."),
                   ("an+D", "Sie hat Freude (an) ihrer Arbeit.", "She enjoys her work.")]),
    (1, "Hoffnung", [("auf+A", "Wir haben Hoffnung (auf) besseres Wetter.", "We hope for better weather.")]),
    (1, "Antwort", [("auf+A", "Das ist die Antwort (auf) deine Frage.", "That is the answer to your question.")]),
    (1, "Frage", [("nach+D", "Die Frage (nach) dem Weg war einfach.", "The question about the way was easy.")]),
    (1, "Bitte", [("um+A", "Er hat eine Bitte (um) Hilfe.", "He has a request for help.")]),
    (1, "Dank", [("für+A", "Vielen Dank (für) die Blumen.", "Many thanks for the flowers.")]),
    (1, "Liebe", [("zu+D", "Seine Liebe (zu) Italien ist groß.", "His love of Italy is great.")]),
    (1, "Sorge", [("um+A", "Die Sorge (um) das Kind ist groß.", "The worry about the child is great.")]),
    (1, "Einladung", [("zu+D", "Danke für die Einladung (zu) deiner Party.", "Thanks for the invitation to your party.")]),
    (1, "Gespräch", [("mit+D", "Ich hatte ein Gespräch (mit) dem Chef.", "I had a talk with the boss."),
                     ("über+A", "Das Gespräch (über) das Projekt dauerte lange.", "The talk about the project took long.")]),
    (1, "Streit", [("mit+D", "Er hat Streit (mit) seinem Bruder.", "He is quarrelling with his brother."),
                   ("um+A", "Der Streit (um) das Erbe dauert an.", "The dispute over the inheritance goes on.")]),
    (1, "Kontakt", [("zu+D", "Sie hat keinen Kontakt (zu) ihrer Familie.", "She has no contact with her family.")]),
    (1, "Suche", [("nach+D", "Die Suche (nach) einer Wohnung ist schwer.", "The search for a flat is hard.")]),
    (1, "Wunsch", [("nach+D", "Er hat den Wunsch (nach) Ruhe.", "He wishes for peace and quiet.")]),
    (1, "Zweifel", [("an+D", "Ich habe Zweifel (an) seiner Geschichte.", "I have doubts about his story.")]),
    (1, "Beziehung", [("zu+D", "Sie hat eine gute Beziehung (zu) ihren Eltern.", "She has a good relationship with her parents.")]),
    (1, "Erinnerung", [("an+A", "Ich habe eine schöne Erinnerung (an) den Urlaub.", "I have a nice memory of the holiday.")]),
    (1, "Warten", [("auf+A", "Das Warten (auf) den Bus ist langweilig.", "Waiting for the bus is boring.")]),
    (1, "Hilfe", [("bei+D", "Danke für die Hilfe (bei) den Hausaufgaben.", "Thanks for the help with the homework.")]),
    (1, "Reise", [("nach+D", "Die Reise (nach) Berlin war schön.", "The trip to Berlin was nice."),
                  ("durch+A", "Die Reise (durch) Europa dauerte drei Wochen.", "The journey through Europe took three weeks.")]),
    (1, "Brief", [("an+A", "Ich schreibe einen Brief (an) meine Oma.", "I am writing a letter to my grandma.")]),
    (1, "Geschenk", [("für+A", "Das ist ein Geschenk (für) dich.", "This is a present for you.")]),
    (1, "Weg", [("nach+D", "Der Weg (nach) Hause ist lang.", "The way home is long.")]),
    (1, "Platz", [("für+A", "Hier ist kein Platz (für) das Sofa.", "There is no room for the sofa here.")]),
    (1, "Zeit", [("für+A", "Ich habe keine Zeit (für) Sport.", "I have no time for sport.")]),
    (1, "Ärger", [("mit+D", "Er hat Ärger (mit) dem Nachbarn.", "He has trouble with the neighbour."),
                  ("über+A", "Der Ärger (über) den Fehler war groß.", "The annoyance about the mistake was great.")]),
    (1, "Glück", [("mit+D", "Wir hatten Glück (mit) dem Wetter.", "We were lucky with the weather.")]),
    (2, "Teilnahme", [("an+D", "Die Teilnahme (an) dem Kurs ist kostenlos.", "Taking part in the course is free.")]),
    (2, "Abhängigkeit", [("von+D", "Die Abhängigkeit (von) Öl ist ein Problem.", "The dependence on oil is a problem.")]),
    (2, "Verantwortung", [("für+A", "Sie trägt die Verantwortung (für) das Team.", "She is responsible for the team.")]),
    (2, "Bedarf", [("an+D", "Es gibt großen Bedarf (an) Lehrern.", "There is a great need for teachers.")]),
    (2, "Vertrauen", [("zu+D", "Ich habe Vertrauen (zu) dir.", "I trust you."),
                      ("in+A", "Das Vertrauen (in) die Regierung sinkt.", "Trust in the government is falling.")]),
    (3, "Anspruch", [("auf+A", "Sie hat Anspruch (auf) Urlaub.", "She is entitled to holidays.")]),
    (3, "Verzicht", [("auf+A", "Der Verzicht (auf) Zucker fällt ihm schwer.", "Giving up sugar is hard for him.")]),
    (3, "Beschwerde", [("über+A", "Er schrieb eine Beschwerde (über) den Lärm.", "He wrote a complaint about the noise."),
                       ("bei+D", "Die Beschwerde (bei) der Firma hatte Erfolg.", "The complaint to the company was successful.")]),
    (3, "Mangel", [("an+D", "Es herrscht ein Mangel (an) Wasser.", "There is a shortage of water.")]),
    (3, "Einfluss", [("auf+A", "Das Wetter hat Einfluss (auf) die Stimmung.", "The weather has an influence on the mood.")]),
    (4, "Rücksicht", [("auf+A", "Nimm bitte Rücksicht (auf) die Kinder.", "Please be considerate of the children.")]),
    (4, "Anpassung", [("an+A", "Die Anpassung (an) das neue Klima dauert.", "Adapting to the new climate takes time.")]),
    (4, "Abschied", [("von+D", "Der Abschied (von) den Freunden war traurig.", "Saying goodbye to the friends was sad.")]),
    (4, "Schutz", [("vor+D", "Die Creme bietet Schutz (vor) der Sonne.", "The cream gives protection from the sun."),
                   ("gegen+A", "Die Impfung ist ein Schutz (gegen) Grippe.", "The vaccination is a protection against flu.")]),
    (4, "Kritik", [("an+D", "Es gibt viel Kritik (an) dem Plan.", "There is a lot of criticism of the plan.")]),
    (5, "Sehnsucht", [("nach+D", "Sie hat Sehnsucht (nach) ihrer Heimat.", "She longs for her home country.")]),
    (5, "Empörung", [("über+A", "Die Empörung (über) die Entscheidung war groß.", "The outrage over the decision was great.")]),
    (5, "Verständnis", [("für+A", "Ich habe kein Verständnis (für) dieses Verhalten.", "I have no understanding for this behaviour.")]),
    (5, "Neid", [("auf+A", "Sein Neid (auf) den Kollegen ist offensichtlich.", "His envy of his colleague is obvious.")]),
    (5, "Stolz", [("auf+A", "Ihr Stolz (auf) die Tochter ist verständlich.", "Her pride in her daughter is understandable.")]),
]


def _row(i, level, word, items):
    pad = lambda xs: (lambda l: l + ["no"] * (4 - len(l)))(list(xs))
    return tuple([i, level, word] + pad(p for p, s, t in items) + pad(s for p, s, t in items)
                 + pad(t for p, s, t in items) + ["no"])


ROWS = {"nomen_all": [_row(i + 1, *n) for i, n in enumerate(NOUNS)], "nomen_session": []}

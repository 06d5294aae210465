-- The app's database: built at build time into the asset hoda.khooshe with
--   sqlite3 target/merged-assets/hoda.khooshe < src/main/data/hoda.sql
--
-- views: one row per page (type 'page', viewid 0: img = background, snd = page sound ('0' none,
--   'asli' = page1's sound), p1 = transition (an R.anim name, 'null' none) that gotopage tags of
--   this page's views carry, action/actionto = BackPage link, favorite, pagecolor, visiblepane =
--   '1' shows the slide menu icon) and one per view (button, label, image, header; L1..L4 style the
--   table of contents). Colours are 'A#R#G#B'; left/top/width/height are percentages of the
--   screen's width/height (whole numbers: the code rounds them), top counted from the top of the
--   scroll panel, which starts below the page's header; font is an asset .ttf name without
--   '.ttf'; p2 = click animation ('null' none); the tag of a view is action#actionto#0#p2,
--   playsound#snd for playsound, gotopage#actionto#<the page's p1>.
--   Every column the code reads holds text or a number, never NULL (the defaults cover the rows
--   that dbmanager's add_page and add_view insert with a few columns only).
-- tmp: the columns of views in the same order (duplicate_view copies through it).
-- fehrest: the table of contents, four levels L1..L4 (0 = not on that level), titr = title,
--   action#actionto what a tap or a search result opens.
PRAGMA encoding = 'UTF-8';
BEGIN TRANSACTION;

CREATE TABLE views (
  id INTEGER PRIMARY KEY,
  page TEXT,
  type TEXT,
  viewid INTEGER DEFAULT 0,
  position INTEGER,
  text TEXT DEFAULT '',
  img TEXT DEFAULT '0',
  border TEXT DEFAULT '0',
  borderradius TEXT DEFAULT '0',
  color TEXT DEFAULT '0#0#0#0',
  textcolor TEXT DEFAULT '255#33#33#33',
  bordercolor TEXT DEFAULT '255#0#77#64',
  alignment TEXT DEFAULT 'CENTER',
  left REAL DEFAULT 0,
  top REAL DEFAULT 0,
  width REAL DEFAULT 100,
  height REAL DEFAULT 8,
  tarjome TEXT DEFAULT '0',
  action TEXT DEFAULT 'NoAction',
  actionto TEXT DEFAULT '',
  font TEXT DEFAULT 'dejavusans',
  fontsize REAL DEFAULT 9,
  p1 TEXT DEFAULT 'null',
  p2 TEXT DEFAULT 'null',
  snd TEXT DEFAULT '0',
  favorite TEXT DEFAULT '0',
  pagecolor TEXT DEFAULT '255#255#255#255',
  visiblepane TEXT DEFAULT '0'
);
CREATE TABLE tmp (
  id INTEGER PRIMARY KEY,
  page TEXT,
  type TEXT,
  viewid INTEGER DEFAULT 0,
  position INTEGER,
  text TEXT DEFAULT '',
  img TEXT DEFAULT '0',
  border TEXT DEFAULT '0',
  borderradius TEXT DEFAULT '0',
  color TEXT DEFAULT '0#0#0#0',
  textcolor TEXT DEFAULT '255#33#33#33',
  bordercolor TEXT DEFAULT '255#0#77#64',
  alignment TEXT DEFAULT 'CENTER',
  left REAL DEFAULT 0,
  top REAL DEFAULT 0,
  width REAL DEFAULT 100,
  height REAL DEFAULT 8,
  tarjome TEXT DEFAULT '0',
  action TEXT DEFAULT 'NoAction',
  actionto TEXT DEFAULT '',
  font TEXT DEFAULT 'dejavusans',
  fontsize REAL DEFAULT 9,
  p1 TEXT DEFAULT 'null',
  p2 TEXT DEFAULT 'null',
  snd TEXT DEFAULT '0',
  favorite TEXT DEFAULT '0',
  pagecolor TEXT DEFAULT '255#255#255#255',
  visiblepane TEXT DEFAULT '0'
);
-- rows inserted without a position (add_page, add_view) keep the page row first and the
-- views in insertion order
CREATE TRIGGER views_position AFTER INSERT ON views WHEN NEW.position IS NULL
BEGIN
  UPDATE views SET position = CASE NEW.type WHEN 'page' THEN 0 ELSE 1000 + NEW.id END WHERE id = NEW.id;
END;
CREATE TABLE fehrest (
  id INTEGER PRIMARY KEY,
  fehrestpage TEXT,
  L1 INTEGER DEFAULT 0,
  L2 INTEGER DEFAULT 0,
  L3 INTEGER DEFAULT 0,
  L4 INTEGER DEFAULT 0,
  titr TEXT,
  action TEXT DEFAULT 'gotopage',
  actionto TEXT DEFAULT ''
);

-- page0: the templates that duplicate_view copies (viewid 0 rows are never shown)
INSERT INTO views (page, type, viewid, position, pagecolor) VALUES ('page0', 'page', 0, 0, '255#245#245#240');
INSERT INTO views (page, type, viewid, position, text, border, borderradius, color, textcolor, bordercolor, left, top, width, height, action, actionto, fontsize) VALUES ('page0', 'button', 0, 1, 'دکمه جدید', '2', '16', '255#0#137#123', '255#255#255#255', '255#0#77#64', 10, 20, 80, 6, 'NoAction', '', 9);
INSERT INTO views (page, type, viewid, position, text, color, textcolor, alignment, left, top, width, height, fontsize) VALUES ('page0', 'label', 0, 2, 'متن جدید', '0#0#0#0', '255#33#33#33', 'RIGHT', 5, 30, 90, 8, 9);

-- setting0: images of the player panel (buttons 1-4, label 1), the book toolbar (buttons 5-8, 11, label 2), the slide menu icon (10) and the background sound button (12 play, 13 pause)
INSERT INTO views (page, type, viewid, position) VALUES ('setting0', 'page', 0, 0);
INSERT INTO views (page, type, viewid, position, text, img, left, top, width, height) VALUES ('setting0', 'button', 1, 1, 'بستن', 'close.png', 0, 0, 10, 6);
INSERT INTO views (page, type, viewid, position, text, img, left, top, width, height) VALUES ('setting0', 'button', 2, 2, 'دریافت', 'download.png', 0, 0, 10, 6);
INSERT INTO views (page, type, viewid, position, text, img, left, top, width, height) VALUES ('setting0', 'button', 3, 3, 'پخش', 'play.png', 0, 0, 10, 6);
INSERT INTO views (page, type, viewid, position, text, img, left, top, width, height) VALUES ('setting0', 'button', 4, 4, 'توقف', 'pause.png', 0, 0, 10, 6);
INSERT INTO views (page, type, viewid, position, text, img, left, top, width, height) VALUES ('setting0', 'button', 5, 5, 'درشت تر', 'fontup.png', 0, 0, 10, 6);
INSERT INTO views (page, type, viewid, position, text, img, left, top, width, height) VALUES ('setting0', 'button', 6, 6, 'ریزتر', 'fontdown.png', 0, 0, 10, 6);
INSERT INTO views (page, type, viewid, position, text, img, left, top, width, height) VALUES ('setting0', 'button', 7, 7, 'علاقمندی خاموش', 'favorite0.png', 0, 0, 10, 6);
INSERT INTO views (page, type, viewid, position, text, img, left, top, width, height) VALUES ('setting0', 'button', 8, 8, 'ترجمه', 'translate.png', 0, 0, 10, 6);
INSERT INTO views (page, type, viewid, position, text, img, left, top, width, height) VALUES ('setting0', 'button', 10, 9, 'منو', 'menu.png', 0, 0, 10, 6);
INSERT INTO views (page, type, viewid, position, text, img, left, top, width, height) VALUES ('setting0', 'button', 11, 10, 'علاقمندی روشن', 'favorite1.png', 0, 0, 10, 6);
INSERT INTO views (page, type, viewid, position, text, img, left, top, width, height) VALUES ('setting0', 'button', 12, 11, 'صدای زمینه پخش', 'backsound_play.png', 0, 0, 10, 6);
INSERT INTO views (page, type, viewid, position, text, img, left, top, width, height) VALUES ('setting0', 'button', 13, 12, 'صدای زمینه توقف', 'backsound_pause.png', 0, 0, 10, 6);
INSERT INTO views (page, type, viewid, position, img, color, textcolor, width, height) VALUES ('setting0', 'label', 1, 13, 'player_bg.png', '255#55#71#79', '255#255#255#255', 100, 10);
INSERT INTO views (page, type, viewid, position, img, border, borderradius, color, bordercolor, width, height) VALUES ('setting0', 'label', 2, 14, 'toolbar_bg.png', '1', '8', '255#224#242#241', '255#0#105#92', 100, 10);

-- page1: the home page; one button per click action (gotopage tags carry page1's p1 'slideleft')
INSERT INTO views (page, type, viewid, position, p1, snd, pagecolor, visiblepane) VALUES ('page1', 'page', 0, 0, 'slideleft', 'backsound.wav', '255#245#245#240', '1');
INSERT INTO views (page, type, viewid, position, text, color, textcolor, left, top, width, height, fontsize) VALUES ('page1', 'header', 1, 1, 'هدی', '255#0#105#92', '255#255#255#255', 0, 0, 100, 10, 12);
INSERT INTO views (page, type, viewid, position, text, color, textcolor, alignment, left, top, width, height, fontsize) VALUES ('page1', 'label', 1, 2, 'به برنامه هدی خوش آمدید', '0#0#0#0', '255#33#33#33', 'CENTER', 4, 1, 92, 6, 10);
INSERT INTO views (page, type, viewid, position, text, border, borderradius, color, textcolor, bordercolor, left, top, width, height, action, actionto, fontsize) VALUES ('page1', 'button', 1, 3, 'صفحه دوم', '2', '16', '255#0#137#123', '255#255#255#255', '255#0#77#64', 52, 8, 44, 6, 'gotopage', 'page4', 9);
INSERT INTO views (page, type, viewid, position, text, border, borderradius, color, textcolor, bordercolor, left, top, width, height, action, actionto, fontsize) VALUES ('page1', 'button', 2, 4, 'کتاب نور', '2', '16', '255#0#137#123', '255#255#255#255', '255#0#77#64', 4, 8, 44, 6, 'gotopage', 'book1', 9);
INSERT INTO views (page, type, viewid, position, text, border, borderradius, color, textcolor, bordercolor, left, top, width, height, action, actionto, fontsize) VALUES ('page1', 'button', 3, 5, 'صفحه وب', '2', '16', '255#0#137#123', '255#255#255#255', '255#0#77#64', 52, 15, 44, 6, 'gotopage', 'webview1', 9);
INSERT INTO views (page, type, viewid, position, text, border, borderradius, color, textcolor, bordercolor, left, top, width, height, action, actionto, fontsize) VALUES ('page1', 'button', 4, 6, 'فهرست مطالب', '2', '16', '255#0#137#123', '255#255#255#255', '255#0#77#64', 4, 15, 44, 6, 'gotopage', 'fehrest1', 9);
INSERT INTO views (page, type, viewid, position, text, border, borderradius, color, textcolor, bordercolor, left, top, width, height, action, actionto, fontsize) VALUES ('page1', 'button', 5, 7, 'کاتالوگ', '2', '16', '255#0#137#123', '255#255#255#255', '255#0#77#64', 52, 22, 44, 6, 'gotopage', 'catalog1', 9);
INSERT INTO views (page, type, viewid, position, text, border, borderradius, color, textcolor, bordercolor, left, top, width, height, action, actionto, fontsize) VALUES ('page1', 'button', 6, 8, 'آخرین صفحه دیده شده', '2', '16', '255#0#137#123', '255#255#255#255', '255#0#77#64', 4, 22, 44, 6, 'GotoLastPageVisited', '', 9);
INSERT INTO views (page, type, viewid, position, text, border, borderradius, color, textcolor, bordercolor, left, top, width, height, action, actionto, fontsize) VALUES ('page1', 'button', 7, 9, 'جستجو', '2', '16', '255#0#137#123', '255#255#255#255', '255#0#77#64', 52, 29, 44, 6, 'ShowSearchPage', '', 9);
INSERT INTO views (page, type, viewid, position, text, border, borderradius, color, textcolor, bordercolor, left, top, width, height, action, actionto, fontsize) VALUES ('page1', 'button', 8, 10, 'علاقمندی ها', '2', '16', '255#0#137#123', '255#255#255#255', '255#0#77#64', 4, 29, 44, 6, 'ShowFavoritePage', '', 9);
INSERT INTO views (page, type, viewid, position, text, border, borderradius, color, textcolor, bordercolor, left, top, width, height, action, actionto, fontsize, snd) VALUES ('page1', 'button', 9, 11, 'پخش صوت', '2', '16', '255#46#125#50', '255#255#255#255', '255#0#77#64', 52, 36, 44, 6, 'playsound', '', 9, 'sound1.wav');
INSERT INTO views (page, type, viewid, position, text, border, borderradius, color, textcolor, bordercolor, left, top, width, height, action, actionto, fontsize, snd) VALUES ('page1', 'button', 10, 12, 'پخش صوت آنلاین', '2', '16', '255#46#125#50', '255#255#255#255', '255#0#77#64', 4, 36, 44, 6, 'playsound', '', 9, 'http://acmedev.example/audio/sample.mp3');
INSERT INTO views (page, type, viewid, position, text, border, borderradius, color, textcolor, bordercolor, left, top, width, height, action, actionto, fontsize, snd) VALUES ('page1', 'button', 11, 13, 'پخش ویدیو', '2', '16', '255#46#125#50', '255#255#255#255', '255#0#77#64', 52, 43, 44, 6, 'playsound', '', 9, 'clip.mp4');
INSERT INTO views (page, type, viewid, position, text, border, borderradius, color, textcolor, bordercolor, left, top, width, height, action, actionto, fontsize) VALUES ('page1', 'button', 12, 14, 'وب سایت', '2', '16', '255#21#101#192', '255#255#255#255', '255#0#77#64', 4, 43, 44, 6, 'openlink', 'http://acmedev.example/', 9);
INSERT INTO views (page, type, viewid, position, text, border, borderradius, color, textcolor, bordercolor, left, top, width, height, action, actionto, fontsize) VALUES ('page1', 'button', 13, 15, 'تماس با ما', '2', '16', '255#21#101#192', '255#255#255#255', '255#0#77#64', 52, 50, 44, 6, 'openlink', 'tel:02100000000', 9);
INSERT INTO views (page, type, viewid, position, text, border, borderradius, color, textcolor, bordercolor, left, top, width, height, action, actionto, fontsize, p2) VALUES ('page1', 'button', 14, 16, 'پیام', '2', '16', '255#94#53#177', '255#255#255#255', '255#0#77#64', 4, 50, 44, 6, 'showmsg', 'سلام! این یک پیام از برنامه هدی است.', 9, 'clickbutton');
INSERT INTO views (page, type, viewid, position, text, border, borderradius, color, textcolor, bordercolor, left, top, width, height, action, actionto, fontsize, p2) VALUES ('page1', 'button', 15, 17, 'پیام کوتاه', '2', '16', '255#94#53#177', '255#255#255#255', '255#0#77#64', 52, 57, 44, 6, 'showtoast', 'این یک پیام کوتاه است', 9, 'blur');
INSERT INTO views (page, type, viewid, position, text, border, borderradius, color, textcolor, bordercolor, left, top, width, height, action, actionto, fontsize) VALUES ('page1', 'button', 16, 18, 'بستن منو', '2', '16', '255#94#53#177', '255#255#255#255', '255#0#77#64', 4, 57, 44, 6, 'slidemenu', '', 9);
INSERT INTO views (page, type, viewid, position, text, img, border, borderradius, color, textcolor, bordercolor, left, top, width, height, action, actionto, fontsize) VALUES ('page1', 'button', 17, 19, 'بزرگنمایی تصویر', 'zoom.png', '2', '16', '255#30#136#229', '255#255#255#255', '255#0#77#64', 52, 64, 44, 6, 'ZoomAx', '', 9);
INSERT INTO views (page, type, viewid, position, text, border, borderradius, color, textcolor, bordercolor, left, top, width, height, action, actionto, fontsize) VALUES ('page1', 'button', 18, 20, 'خروج', '2', '16', '255#198#40#40', '255#255#255#255', '255#0#77#64', 4, 64, 44, 6, 'ExitApp', '', 9);

-- slidemenu1: the slide menu built into slidemenupanel (a label as its title: a header here would move the page's scroll view)
INSERT INTO views (page, type, viewid, position, p1, pagecolor, visiblepane) VALUES ('slidemenu1', 'page', 0, 0, 'fadein', '235#0#105#92', '1');
INSERT INTO views (page, type, viewid, position, text, color, textcolor, alignment, left, top, width, height, fontsize) VALUES ('slidemenu1', 'label', 1, 1, 'منوی هدی', '0#0#0#0', '255#255#255#255', 'CENTER', 10, 3, 80, 8, 11);
INSERT INTO views (page, type, viewid, position, text, border, borderradius, color, textcolor, bordercolor, alignment, left, top, width, height, action, actionto, fontsize) VALUES ('slidemenu1', 'button', 1, 2, 'کتاب نور', '0', '0', '255#0#77#64', '255#255#255#255', '255#0#77#64', 'RIGHT', 10, 13, 80, 7, 'gotopage', 'book1', 9);
INSERT INTO views (page, type, viewid, position, text, border, borderradius, color, textcolor, bordercolor, alignment, left, top, width, height, action, actionto, fontsize) VALUES ('slidemenu1', 'button', 2, 3, 'جستجو', '0', '0', '255#0#77#64', '255#255#255#255', '255#0#77#64', 'RIGHT', 10, 21, 80, 7, 'ShowSearchPage', '', 9);
INSERT INTO views (page, type, viewid, position, text, border, borderradius, color, textcolor, bordercolor, alignment, left, top, width, height, action, actionto, fontsize) VALUES ('slidemenu1', 'button', 3, 4, 'علاقمندی ها', '0', '0', '255#0#77#64', '255#255#255#255', '255#0#77#64', 'RIGHT', 10, 29, 80, 7, 'ShowFavoritePage', '', 9);
INSERT INTO views (page, type, viewid, position, text, border, borderradius, color, textcolor, bordercolor, alignment, left, top, width, height, action, actionto, fontsize) VALUES ('slidemenu1', 'button', 4, 5, 'بستن منو', '0', '0', '255#0#77#64', '255#255#255#255', '255#0#77#64', 'RIGHT', 10, 37, 80, 7, 'slidemenu', '', 9);
INSERT INTO views (page, type, viewid, position, text, border, borderradius, color, textcolor, bordercolor, alignment, left, top, width, height, action, actionto, fontsize) VALUES ('slidemenu1', 'button', 5, 6, 'خروج', '0', '0', '255#0#77#64', '255#255#255#255', '255#0#77#64', 'RIGHT', 10, 45, 80, 7, 'ExitApp', '', 9);

-- page4: an ordinary page; its sound is page1's ('asli')
INSERT INTO views (page, type, viewid, position, p1, snd, pagecolor, visiblepane) VALUES ('page4', 'page', 0, 0, 'fadein', 'asli', '255#255#248#225', '1');
INSERT INTO views (page, type, viewid, position, text, color, textcolor, left, top, width, height, fontsize) VALUES ('page4', 'header', 1, 1, 'صفحه دوم', '255#191#54#12', '255#255#255#255', 0, 0, 100, 10, 12);
INSERT INTO views (page, type, viewid, position, text, color, textcolor, alignment, left, top, width, height, fontsize) VALUES ('page4', 'label', 1, 2, 'این صفحه دوم برنامه است. نور دانش راه را روشن می کند و کتاب نور در این برنامه است.', '0#0#0#0', '255#33#33#33', 'RIGHT', 5, 2, 90, 20, 9);
INSERT INTO views (page, type, viewid, position, text, border, borderradius, color, textcolor, bordercolor, left, top, width, height, action, actionto, fontsize) VALUES ('page4', 'button', 1, 3, 'کتاب نور', '2', '16', '255#230#81#0', '255#255#255#255', '255#191#54#12', 10, 26, 80, 6, 'gotopage', 'book1', 9);
INSERT INTO views (page, type, viewid, position, text, border, borderradius, color, textcolor, bordercolor, left, top, width, height, action, actionto, fontsize) VALUES ('page4', 'button', 2, 4, 'بازگشت به خانه', '2', '16', '255#230#81#0', '255#255#255#255', '255#191#54#12', 10, 34, 80, 6, 'gotopage', 'page1', 9);
INSERT INTO views (page, type, viewid, position, text, border, borderradius, color, textcolor, bordercolor, left, top, width, height, action, actionto, fontsize, snd) VALUES ('page4', 'button', 3, 5, 'پخش صوت', '2', '16', '255#46#125#50', '255#255#255#255', '255#191#54#12', 10, 42, 80, 6, 'playsound', '', 9, 'sound1.wav');
INSERT INTO views (page, type, viewid, position, text, border, borderradius, color, textcolor, bordercolor, left, top, width, height, action, actionto, fontsize, snd) VALUES ('page4', 'button', 4, 6, 'پخش صوت آنلاین', '2', '16', '255#46#125#50', '255#255#255#255', '255#191#54#12', 10, 50, 80, 6, 'playsound', '', 9, 'http://acmedev.example/audio/sample.mp3');
INSERT INTO views (page, type, viewid, position, text, border, borderradius, color, textcolor, bordercolor, left, top, width, height, action, actionto, fontsize, snd) VALUES ('page4', 'button', 5, 7, 'پخش ویدیو', '2', '16', '255#46#125#50', '255#255#255#255', '255#191#54#12', 10, 58, 80, 6, 'playsound', '', 9, 'clip.mp4');
INSERT INTO views (page, type, viewid, position, text, border, borderradius, color, textcolor, bordercolor, left, top, width, height, action, actionto, fontsize) VALUES ('page4', 'button', 6, 8, 'پیام صفحه', '2', '16', '255#94#53#177', '255#255#255#255', '255#191#54#12', 52, 66, 38, 6, 'showmsg', 'این پیام صفحه دوم است.', 9);
INSERT INTO views (page, type, viewid, position, text, border, borderradius, color, textcolor, bordercolor, left, top, width, height, action, actionto, fontsize, p2) VALUES ('page4', 'button', 7, 9, 'پیام کوتاه صفحه', '2', '16', '255#94#53#177', '255#255#255#255', '255#191#54#12', 10, 66, 38, 6, 'showtoast', 'پیام کوتاه صفحه دوم', 9, 'fadeborder');
INSERT INTO views (page, type, viewid, position, text, border, borderradius, color, textcolor, bordercolor, left, top, width, height, action, actionto, fontsize) VALUES ('page4', 'button', 8, 10, 'سایت صفحه', '2', '16', '255#21#101#192', '255#255#255#255', '255#191#54#12', 52, 74, 38, 6, 'openlink', 'http://acmedev.example/page4 ', 9);
INSERT INTO views (page, type, viewid, position, text, border, borderradius, color, textcolor, bordercolor, left, top, width, height, action, actionto, fontsize) VALUES ('page4', 'button', 9, 11, 'تماس صفحه', '2', '16', '255#21#101#192', '255#255#255#255', '255#191#54#12', 10, 74, 38, 6, 'openlink', 'tel:02100000001', 9);

-- book1: a book page: body labels (action '0' shows the toolbar) with translation rows (tarjome 1)
INSERT INTO views (page, type, viewid, position, pagecolor, visiblepane) VALUES ('book1', 'page', 0, 0, '255#255#253#245', '0');
INSERT INTO views (page, type, viewid, position, text, color, textcolor, left, top, width, height, fontsize) VALUES ('book1', 'header', 1, 1, 'کتاب نور', '255#121#85#72', '255#255#255#255', 0, 0, 100, 10, 12);
INSERT INTO views (page, type, viewid, position, text, color, textcolor, alignment, left, top, width, height, action, fontsize) VALUES ('book1', 'label', 1, 2, 'نور دانش در دل کسی می تابد که کتاب را با دقت می خواند و در معنای آن می اندیشد.', '0#0#0#0', '255#33#33#33', 'RIGHT', 4, 0, 92, 10, '0', 9);
INSERT INTO views (page, type, viewid, position, text, color, textcolor, alignment, left, top, width, height, tarjome, action, fontsize) VALUES ('book1', 'label', 2, 3, 'the light of knowledge shines in the heart of one who reads the book with care.', '0#0#0#0', '255#93#64#55', 'LEFT', 4, 10, 92, 10, '1', '0', 8);
INSERT INTO views (page, type, viewid, position, img, color, left, top, width, height, action) VALUES ('book1', 'image', 1, 4, 'book_pic.png', '0#0#0#0', 20, 20, 60, 20, 'ZoomAx');
INSERT INTO views (page, type, viewid, position, text, color, textcolor, alignment, left, top, width, height, action, fontsize) VALUES ('book1', 'label', 3, 5, 'هر روز صفحه ای از این کتاب بخوانید تا نور آن در زندگی شما بماند و راه را روشن کند.', '0#0#0#0', '255#33#33#33', 'RIGHT', 4, 40, 92, 10, '0', 9);
INSERT INTO views (page, type, viewid, position, text, color, textcolor, alignment, left, top, width, height, tarjome, action, fontsize) VALUES ('book1', 'label', 4, 6, 'read a page of this book every day so that its light stays in your life.', '0#0#0#0', '255#93#64#55', 'LEFT', 4, 50, 92, 10, '1', '0', 8);
INSERT INTO views (page, type, viewid, position, text, color, textcolor, alignment, left, top, width, height, action, fontsize) VALUES ('book1', 'label', 5, 7, 'کتاب دوست خوبی است که هرگز شما را تنها نمی گذارد و همیشه چیزی برای آموختن دارد.', '0#0#0#0', '255#33#33#33', 'RIGHT', 4, 60, 92, 10, '0', 9);
INSERT INTO views (page, type, viewid, position, text, color, textcolor, alignment, left, top, width, height, tarjome, action, fontsize) VALUES ('book1', 'label', 6, 8, 'a book is a good friend that never leaves you alone and always has something to teach.', '0#0#0#0', '255#93#64#55', 'LEFT', 4, 70, 92, 10, '1', '0', 8);

-- webview1: each label row is an address loaded into one WebView below the header
INSERT INTO views (page, type, viewid, position, pagecolor, visiblepane) VALUES ('webview1', 'page', 0, 0, '255#255#255#255', '0');
INSERT INTO views (page, type, viewid, position, text, color, textcolor, left, top, width, height, fontsize) VALUES ('webview1', 'header', 1, 1, 'سایت ما', '255#21#101#192', '255#255#255#255', 0, 0, 100, 10, 12);
INSERT INTO views (page, type, viewid, position, text, color, textcolor, alignment, left, top, width, height, fontsize) VALUES ('webview1', 'label', 1, 2, 'http://acmedev.example/', '0#0#0#0', '255#33#33#33', 'RIGHT', 0, 10, 100, 90, 9);

-- search1: buttons 1-3 choose the method (2 has the chosen look, 3 the other), 4 places the search box, 5 and 6 style the result rows
INSERT INTO views (page, type, viewid, position, pagecolor) VALUES ('search1', 'page', 0, 0, '255#245#245#240');
INSERT INTO views (page, type, viewid, position, text, color, textcolor, left, top, width, height, fontsize) VALUES ('search1', 'header', 1, 1, 'جستجو', '255#0#105#92', '255#255#255#255', 0, 0, 100, 10, 12);
INSERT INTO views (page, type, viewid, position, text, border, borderradius, color, textcolor, bordercolor, left, top, width, height, action, actionto, fontsize) VALUES ('search1', 'button', 2, 2, 'فهرست', '2', '12', '255#0#105#92', '255#255#255#255', '255#0#77#64', 68, 2, 28, 6, 'changesearch', 'fehrest', 9);
INSERT INTO views (page, type, viewid, position, text, border, borderradius, color, textcolor, bordercolor, left, top, width, height, action, actionto, fontsize) VALUES ('search1', 'button', 3, 3, 'متن', '2', '12', '255#178#223#219', '255#33#33#33', '255#0#77#64', 36, 2, 28, 6, 'changesearch', 'matn', 9);
INSERT INTO views (page, type, viewid, position, text, border, borderradius, color, textcolor, bordercolor, left, top, width, height, action, actionto, fontsize) VALUES ('search1', 'button', 1, 4, 'همه', '2', '12', '255#178#223#219', '255#33#33#33', '255#0#77#64', 4, 2, 28, 6, 'changesearch', 'all', 9);
INSERT INTO views (page, type, viewid, position, text, border, borderradius, color, textcolor, bordercolor, alignment, left, top, width, height, action, actionto, fontsize) VALUES ('search1', 'button', 4, 5, '', '1', '8', '255#255#255#255', '255#33#33#33', '255#0#105#92', 'RIGHT', 4, 10, 92, 7, 'NoAction', '', 9);
INSERT INTO views (page, type, viewid, position, text, border, borderradius, color, textcolor, bordercolor, alignment, left, top, width, height, action, actionto, fontsize) VALUES ('search1', 'button', 5, 6, '', '0', '0', '255#255#255#255', '255#33#33#33', '255#0#77#64', 'RIGHT', 0, 20, 100, 6, 'NoAction', '', 8);
INSERT INTO views (page, type, viewid, position, text, border, borderradius, color, textcolor, bordercolor, alignment, left, top, width, height, action, actionto, fontsize) VALUES ('search1', 'button', 6, 7, '', '0', '0', '255#224#242#241', '255#33#33#33', '255#0#77#64', 'RIGHT', 0, 20, 100, 6, 'NoAction', '', 8);

-- fehrest1: table of contents page; L1..L4 rows style its four levels
INSERT INTO views (page, type, viewid, position, p1, pagecolor) VALUES ('fehrest1', 'page', 0, 0, 'fadein', '255#236#239#241');
INSERT INTO views (page, type, viewid, position, text, color, textcolor, left, top, width, height, fontsize) VALUES ('fehrest1', 'header', 1, 1, 'فهرست مطالب', '255#0#105#92', '255#255#255#255', 0, 0, 100, 10, 12);
INSERT INTO views (page, type, viewid, position, border, borderradius, color, textcolor, bordercolor, alignment, left, top, width, height, fontsize) VALUES ('fehrest1', 'L1', 0, 2, '1', '0', '255#0#105#92', '255#255#255#255', '255#255#255#255', 'RIGHT', 0, 0, 100, 8, 11);
INSERT INTO views (page, type, viewid, position, border, borderradius, color, textcolor, bordercolor, alignment, left, top, width, height, fontsize) VALUES ('fehrest1', 'L2', 0, 3, '1', '0', '255#0#137#123', '255#255#255#255', '255#255#255#255', 'RIGHT', 0, 0, 100, 7, 10);
INSERT INTO views (page, type, viewid, position, border, borderradius, color, textcolor, bordercolor, alignment, left, top, width, height, fontsize) VALUES ('fehrest1', 'L3', 0, 4, '1', '0', '255#178#223#219', '255#33#33#33', '255#255#255#255', 'RIGHT', 0, 0, 100, 6, 9);
INSERT INTO views (page, type, viewid, position, border, borderradius, color, textcolor, bordercolor, alignment, left, top, width, height, fontsize) VALUES ('fehrest1', 'L4', 0, 5, '1', '0', '255#224#242#241', '255#33#33#33', '255#255#255#255', 'RIGHT', 0, 0, 100, 6, 8);

-- catalog1: catalog rows: img = page image, border = thumbnail, borderradius = highlighted thumbnail, actionto = page a tap opens
INSERT INTO views (page, type, viewid, position, img, p1, snd, pagecolor) VALUES ('catalog1', 'page', 0, 0, 'catalog_bg.png', 'slideleft', 'asli', '255#38#50#56');
INSERT INTO views (page, type, viewid, position, text, img, border, borderradius, left, top, width, height, actionto) VALUES ('catalog1', 'image', 1, 1, 'صفحه یک', 'catalog1.png', 'catalog1_t.png', 'catalog1_th.png', 0, 0, 100, 90, 'page4');
INSERT INTO views (page, type, viewid, position, text, img, border, borderradius, left, top, width, height, actionto) VALUES ('catalog1', 'image', 2, 2, 'صفحه دو', 'catalog2.png', 'catalog2_t.png', 'catalog2_th.png', 0, 0, 100, 90, 'book1');
INSERT INTO views (page, type, viewid, position, text, img, border, borderradius, left, top, width, height, actionto) VALUES ('catalog1', 'image', 3, 3, 'صفحه سه', 'catalog3.png', 'catalog3_t.png', 'catalog3_th.png', 0, 0, 100, 90, 'page1');
INSERT INTO views (page, type, viewid, position, text, img, border, borderradius, left, top, width, height, actionto) VALUES ('catalog1', 'image', 4, 4, 'صفحه چهار', 'catalog4.png', 'catalog4_t.png', 'catalog4_th.png', 0, 0, 100, 90, 'page4');

-- page2: the slide book (khooshehbook type): views tagged KhBookPic, SlideCounter, PauseKhBook, GoNext, GoPrev
INSERT INTO views (page, type, viewid, position, pagecolor) VALUES ('page2', 'page', 0, 0, '255#250#250#250');
INSERT INTO views (page, type, viewid, position, text, color, textcolor, left, top, width, height, fontsize) VALUES ('page2', 'header', 1, 1, 'کتاب تصویری', '255#63#81#181', '255#255#255#255', 0, 0, 100, 10, 12);
INSERT INTO views (page, type, viewid, position, text, color, textcolor, alignment, left, top, width, height, action, actionto, fontsize) VALUES ('page2', 'label', 1, 2, '', '255#232#234#246', '255#33#33#33', 'RIGHT', 5, 2, 90, 60, 'KhBookPic', 'NoDelete', 9);
INSERT INTO views (page, type, viewid, position, text, color, textcolor, alignment, left, top, width, height, action, actionto, fontsize) VALUES ('page2', 'label', 2, 3, '', '0#0#0#0', '255#33#33#33', 'CENTER', 30, 64, 40, 6, 'SlideCounter', 'NoDelete', 10);
INSERT INTO views (page, type, viewid, position, text, border, borderradius, color, textcolor, bordercolor, left, top, width, height, action, actionto, fontsize) VALUES ('page2', 'button', 1, 4, 'قبلی', '2', '16', '255#63#81#181', '255#255#255#255', '255#0#77#64', 5, 72, 25, 8, 'GoPrev', '0', 9);
INSERT INTO views (page, type, viewid, position, text, img, border, borderradius, color, textcolor, bordercolor, left, top, width, height, action, actionto, fontsize) VALUES ('page2', 'button', 2, 5, '', 'pause.dng', '0', '0', '0#0#0#0', '255#255#255#255', '255#0#77#64', 40, 72, 20, 8, 'PauseKhBook', 'NoDelete', 9);
INSERT INTO views (page, type, viewid, position, text, border, borderradius, color, textcolor, bordercolor, left, top, width, height, action, actionto, fontsize) VALUES ('page2', 'button', 3, 6, 'بعدی', '2', '16', '255#63#81#181', '255#255#255#255', '255#0#77#64', 70, 72, 25, 8, 'GoNext', '0', 9);

-- page3: opened after the last slide
INSERT INTO views (page, type, viewid, position, pagecolor) VALUES ('page3', 'page', 0, 0, '255#250#250#250');
INSERT INTO views (page, type, viewid, position, text, color, textcolor, left, top, width, height, fontsize) VALUES ('page3', 'header', 1, 1, 'پایان کتاب', '255#63#81#181', '255#255#255#255', 0, 0, 100, 10, 12);
INSERT INTO views (page, type, viewid, position, text, color, textcolor, alignment, left, top, width, height, fontsize) VALUES ('page3', 'label', 1, 2, 'کتاب تصویری به پایان رسید.', '0#0#0#0', '255#33#33#33', 'CENTER', 5, 4, 90, 8, 10);
INSERT INTO views (page, type, viewid, position, text, border, borderradius, color, textcolor, bordercolor, left, top, width, height, action, actionto, fontsize) VALUES ('page3', 'button', 1, 3, 'بازگشت به خانه', '2', '16', '255#63#81#181', '255#255#255#255', '255#0#77#64', 10, 16, 80, 6, 'gotopage', 'page1', 9);

-- fehrest1's entries: header 1 has no children, so a tap on the sticky header runs its action;
--   a chapter with entries under it points at fehrest1 (a tap opens it in place), so those stay reachable
INSERT INTO fehrest (fehrestpage, L1, L2, L3, L4, titr, action, actionto) VALUES ('fehrest1', 1, 0, 0, 0, 'مقدمه', 'gotopage', 'page4');
INSERT INTO fehrest (fehrestpage, L1, L2, L3, L4, titr, action, actionto) VALUES ('fehrest1', 2, 0, 0, 0, 'بخش اول: نور', 'gotopage', 'book1');
INSERT INTO fehrest (fehrestpage, L1, L2, L3, L4, titr, action, actionto) VALUES ('fehrest1', 2, 1, 0, 0, 'فصل اول: کتاب نور', 'gotopage', 'fehrest1');
INSERT INTO fehrest (fehrestpage, L1, L2, L3, L4, titr, action, actionto) VALUES ('fehrest1', 2, 1, 1, 0, 'درس نخست', 'gotopage', 'fehrest1');
INSERT INTO fehrest (fehrestpage, L1, L2, L3, L4, titr, action, actionto) VALUES ('fehrest1', 2, 1, 1, 1, 'بند یکم: نور دانش', 'gotopage', 'book1');
INSERT INTO fehrest (fehrestpage, L1, L2, L3, L4, titr, action, actionto) VALUES ('fehrest1', 2, 1, 1, 2, 'بند دوم', 'gotopage', 'page4');
INSERT INTO fehrest (fehrestpage, L1, L2, L3, L4, titr, action, actionto) VALUES ('fehrest1', 2, 1, 2, 0, 'درس دوم: جستجو', 'gotopage', 'search1');
INSERT INTO fehrest (fehrestpage, L1, L2, L3, L4, titr, action, actionto) VALUES ('fehrest1', 2, 2, 0, 0, 'فصل دوم', 'gotopage', 'fehrest1');
INSERT INTO fehrest (fehrestpage, L1, L2, L3, L4, titr, action, actionto) VALUES ('fehrest1', 2, 2, 1, 0, 'درس سوم: نور', 'gotopage', 'book1');
INSERT INTO fehrest (fehrestpage, L1, L2, L3, L4, titr, action, actionto) VALUES ('fehrest1', 3, 0, 0, 0, 'بخش دوم: صفحه ها', 'gotopage', 'page4');
INSERT INTO fehrest (fehrestpage, L1, L2, L3, L4, titr, action, actionto) VALUES ('fehrest1', 3, 1, 0, 0, 'صفحه دوم', 'gotopage', 'fehrest1');
INSERT INTO fehrest (fehrestpage, L1, L2, L3, L4, titr, action, actionto) VALUES ('fehrest1', 3, 1, 1, 0, 'کتاب', 'gotopage', 'book1');
-- section 3 makes the list longer than the screen, so the sticky header follows the scrolled sections
INSERT INTO fehrest (fehrestpage, L1, L2, L3, L4, titr, action, actionto) VALUES ('fehrest1', 4, 0, 0, 0, 'بخش سوم: پیوست ها', 'gotopage', 'page4');
INSERT INTO fehrest (fehrestpage, L1, L2, L3, L4, titr, action, actionto) VALUES ('fehrest1', 4, 2, 0, 0, 'کتاب تصویری', 'gotopage', 'page2');
INSERT INTO fehrest (fehrestpage, L1, L2, L3, L4, titr, action, actionto) VALUES ('fehrest1', 4, 3, 0, 0, 'پایان کتاب', 'gotopage', 'page3');
INSERT INTO fehrest (fehrestpage, L1, L2, L3, L4, titr, action, actionto) VALUES ('fehrest1', 4, 5, 0, 0, 'درس چهارم', 'gotopage', 'page4');
INSERT INTO fehrest (fehrestpage, L1, L2, L3, L4, titr, action, actionto) VALUES ('fehrest1', 4, 6, 0, 0, 'درس پنجم', 'gotopage', 'book1');
INSERT INTO fehrest (fehrestpage, L1, L2, L3, L4, titr, action, actionto) VALUES ('fehrest1', 4, 7, 0, 0, 'درس ششم', 'gotopage', 'page4');
INSERT INTO fehrest (fehrestpage, L1, L2, L3, L4, titr, action, actionto) VALUES ('fehrest1', 4, 8, 0, 0, 'درس هفتم', 'gotopage', 'book1');

COMMIT;

-- The region table of assets/area.db (read through greenDAO AreaDao): one row per county, and
-- for each city a row whose county is the city itself. Names and codes are those the weather
-- service stand-in (stubs/server/weather-data.json) knows. A few counties also have their
-- townships: a row whose county is the township and whose code is the county's code followed by
-- three digits (the stand-in answers a township code with its county's weather).
-- user_version matches DaoMaster.SCHEMA_VERSION, so the open helper takes the copied file as
-- current and does not try to create the table again.
PRAGMA user_version = 1;

CREATE TABLE "AREA" ("_id" INTEGER PRIMARY KEY ,"PROVINCE" TEXT,"CITY" TEXT,"COUNTY" TEXT,"CODE" TEXT);

INSERT INTO "AREA" VALUES (1, '北京', '北京', '北京', '110000');
INSERT INTO "AREA" VALUES (2, '北京', '北京', '东城', '110101');
INSERT INTO "AREA" VALUES (3, '北京', '北京', '朝阳', '110105');
INSERT INTO "AREA" VALUES (4, '北京', '北京', '海淀', '110108');

INSERT INTO "AREA" VALUES (5, '上海', '上海', '上海', '310000');
INSERT INTO "AREA" VALUES (6, '上海', '上海', '黄浦', '310101');
INSERT INTO "AREA" VALUES (7, '上海', '上海', '徐汇', '310104');
INSERT INTO "AREA" VALUES (8, '上海', '上海', '浦东', '310115');

INSERT INTO "AREA" VALUES (9, '广东', '广州', '广州', '440100');
INSERT INTO "AREA" VALUES (10, '广东', '广州', '越秀', '440104');
INSERT INTO "AREA" VALUES (11, '广东', '广州', '天河', '440106');
INSERT INTO "AREA" VALUES (12, '广东', '广州', '番禺', '440113');
INSERT INTO "AREA" VALUES (13, '广东', '深圳', '深圳', '440300');
INSERT INTO "AREA" VALUES (14, '广东', '深圳', '福田', '440304');
INSERT INTO "AREA" VALUES (15, '广东', '深圳', '南山', '440305');
INSERT INTO "AREA" VALUES (16, '广东', '深圳', '宝安', '440306');
INSERT INTO "AREA" VALUES (17, '广东', '珠海', '珠海', '440400');
INSERT INTO "AREA" VALUES (18, '广东', '珠海', '香洲', '440402');
INSERT INTO "AREA" VALUES (19, '广东', '珠海', '斗门', '440403');

INSERT INTO "AREA" VALUES (20, '浙江', '杭州', '杭州', '330100');
INSERT INTO "AREA" VALUES (21, '浙江', '杭州', '上城', '330102');
INSERT INTO "AREA" VALUES (22, '浙江', '杭州', '西湖', '330106');
INSERT INTO "AREA" VALUES (23, '浙江', '杭州', '余杭', '330110');
INSERT INTO "AREA" VALUES (24, '浙江', '杭州', '桐庐', '330122');
INSERT INTO "AREA" VALUES (25, '浙江', '宁波', '宁波', '330200');
INSERT INTO "AREA" VALUES (26, '浙江', '宁波', '海曙', '330203');
INSERT INTO "AREA" VALUES (27, '浙江', '宁波', '鄞州', '330212');
INSERT INTO "AREA" VALUES (28, '浙江', '宁波', '象山', '330225');
INSERT INTO "AREA" VALUES (29, '浙江', '温州', '温州', '330300');
INSERT INTO "AREA" VALUES (30, '浙江', '温州', '鹿城', '330302');
INSERT INTO "AREA" VALUES (31, '浙江', '温州', '瑞安', '330381');

INSERT INTO "AREA" VALUES (32, '四川', '成都', '成都', '510100');
INSERT INTO "AREA" VALUES (33, '四川', '成都', '锦江', '510104');
INSERT INTO "AREA" VALUES (34, '四川', '成都', '武侯', '510107');
INSERT INTO "AREA" VALUES (35, '四川', '成都', '双流', '510116');
INSERT INTO "AREA" VALUES (36, '四川', '成都', '都江堰', '510181');
INSERT INTO "AREA" VALUES (37, '四川', '绵阳', '绵阳', '510700');
INSERT INTO "AREA" VALUES (38, '四川', '绵阳', '涪城', '510703');
INSERT INTO "AREA" VALUES (39, '四川', '绵阳', '江油', '510781');
INSERT INTO "AREA" VALUES (40, '四川', '乐山', '乐山', '511100');
INSERT INTO "AREA" VALUES (41, '四川', '乐山', '峨眉山', '511181');

INSERT INTO "AREA" VALUES (42, '北京', '北京', '万寿路街道', '110108001');
INSERT INTO "AREA" VALUES (43, '北京', '北京', '羊坊店街道', '110108003');
INSERT INTO "AREA" VALUES (44, '北京', '北京', '学院路街道', '110108010');
INSERT INTO "AREA" VALUES (45, '北京', '北京', '中关村街道', '110108011');
INSERT INTO "AREA" VALUES (46, '北京', '北京', '海淀街道', '110108012');

INSERT INTO "AREA" VALUES (47, '浙江', '杭州', '北山街道', '330106001');
INSERT INTO "AREA" VALUES (48, '浙江', '杭州', '西溪街道', '330106002');
INSERT INTO "AREA" VALUES (49, '浙江', '杭州', '灵隐街道', '330106003');
INSERT INTO "AREA" VALUES (50, '浙江', '杭州', '转塘街道', '330106008');

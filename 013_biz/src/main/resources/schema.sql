-- One table for each entity that a DAO or mapper reads or writes.

CREATE TABLE IF NOT EXISTS tb_qiho_band (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(64),
  img VARCHAR(255),
  url VARCHAR(255),
  show_enable BOOLEAN,
  payload INT,
  gmt_create DATETIME,
  gmt_modified DATETIME
);

-- issue 5: blacklists (general, express-company, merchants') and merchants' blacklist strategies
CREATE TABLE IF NOT EXISTS tb_qiho_black_list (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  type VARCHAR(32),
  bk_value VARCHAR(255),
  remarks VARCHAR(255),
  gmt_create DATETIME,
  gmt_modified DATETIME
);

CREATE TABLE IF NOT EXISTS tb_qiho_express_black_list (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  express_company VARCHAR(32),
  bk_value VARCHAR(255),
  gmt_create DATETIME,
  gmt_modified DATETIME
);

CREATE TABLE IF NOT EXISTS tb_baiqi_black_list (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  merchant_id BIGINT,
  bk_type VARCHAR(32),
  bk_value VARCHAR(255),
  operator VARCHAR(64),
  gmt_create DATETIME,
  gmt_modified DATETIME
);

CREATE TABLE IF NOT EXISTS tb_baiqi_black_list_strategy (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  merchant_id BIGINT,
  address_keyword VARCHAR(255),
  mobile VARCHAR(32),
  operator VARCHAR(64),
  gmt_create DATETIME,
  gmt_modified DATETIME
);

-- issue 13: coupons, activities, their links and limits, consumers' coupons, coupons used by orders
CREATE TABLE IF NOT EXISTS tb_qiho_active (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  active_name VARCHAR(255),
  active_rule VARCHAR(32),
  start_time DATETIME,
  end_time DATETIME,
  gmt_create DATETIME,
  gmt_modified DATETIME
);

CREATE TABLE IF NOT EXISTS tb_qiho_coupon (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  coupon_name VARCHAR(255),
  coupon_value INT,
  employ_condit_type VARCHAR(32),
  employ_condit INT,
  absolute_employ_time INT,
  gmt_create DATETIME,
  gmt_modified DATETIME
);

CREATE TABLE IF NOT EXISTS tb_qiho_coupon_active (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  active_id BIGINT,
  coupon_id BIGINT,
  gmt_create DATETIME,
  gmt_modified DATETIME
);

CREATE TABLE IF NOT EXISTS tb_qiho_coupon_astrict (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  coupon_id BIGINT,
  astrict_rule VARCHAR(1024),
  gmt_create DATETIME,
  gmt_modified DATETIME
);

CREATE TABLE IF NOT EXISTS tb_qiho_coupon_consumer (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  mobile VARCHAR(32),
  active_id BIGINT,
  coupon_id BIGINT,
  coupon_name VARCHAR(255),
  coupon_value INT,
  employ_condit_type VARCHAR(32),
  employ_condit INT,
  coupon_status INT,
  start_time DATETIME,
  expire_time DATETIME,
  employ_time DATETIME,
  order_id VARCHAR(64),
  astrict_rule VARCHAR(1024),
  gmt_create DATETIME,
  gmt_modified DATETIME
);

CREATE TABLE IF NOT EXISTS tb_qiho_coupon_order (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  order_id VARCHAR(64),
  coupon_id BIGINT,
  gmt_create DATETIME,
  gmt_modified DATETIME
);

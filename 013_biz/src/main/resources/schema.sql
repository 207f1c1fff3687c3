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

-- issue 6: items, SKUs, categories, merchants and their links, tags and similarity weights
CREATE TABLE IF NOT EXISTS tb_qiho_item (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  item_name VARCHAR(255),
  item_short_name VARCHAR(128),
  item_no VARCHAR(64),
  item_status VARCHAR(16),
  top_category_id BIGINT,
  delivery VARCHAR(32),
  price_text VARCHAR(255),
  deleted BOOLEAN DEFAULT FALSE,
  gmt_creator BIGINT,
  gmt_modifier BIGINT,
  gmt_create DATETIME,
  gmt_modified DATETIME
);
CREATE TABLE IF NOT EXISTS tb_qiho_item_ext (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  item_id BIGINT,
  detail CLOB,
  ext_param VARCHAR(4000),
  gmt_create DATETIME,
  gmt_modified DATETIME
);
CREATE TABLE IF NOT EXISTS tb_qiho_item_sku (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  item_id BIGINT,
  sku_no VARCHAR(64),
  sku_name VARCHAR(255),
  stock_id BIGINT,
  selling_price INT,
  original_price INT,
  cost_price INT,
  sku_enable BOOLEAN,
  deleted BOOLEAN DEFAULT FALSE,
  gmt_create DATETIME,
  gmt_modified DATETIME
);
CREATE TABLE IF NOT EXISTS tb_qiho_sku_property (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  item_id BIGINT,
  prop_name VARCHAR(64),
  enable BOOLEAN,
  gmt_create DATETIME,
  gmt_modified DATETIME
);
CREATE TABLE IF NOT EXISTS tb_qiho_sku_property_value (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  prop_id BIGINT,
  value_name VARCHAR(64),
  gmt_create DATETIME,
  gmt_modified DATETIME
);
CREATE TABLE IF NOT EXISTS tb_qiho_item_recommend (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  item_id BIGINT,
  payload INT,
  gmt_create DATETIME,
  gmt_modified DATETIME
);
CREATE TABLE IF NOT EXISTS tb_qiho_item_detail_record (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  item_id BIGINT,
  detail CLOB,
  source_type INT,
  source_id BIGINT,
  gmt_create DATETIME,
  gmt_modified DATETIME
);
CREATE TABLE IF NOT EXISTS tb_qiho_item_evaluate (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  item_id BIGINT,
  consumer_name VARCHAR(64),
  content VARCHAR(1024),
  sort INT,
  deleted BOOLEAN DEFAULT FALSE,
  gmt_create DATETIME,
  gmt_modified DATETIME
);
CREATE TABLE IF NOT EXISTS tb_qiho_category (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  pid BIGINT,
  category_name VARCHAR(64),
  gmt_create DATETIME,
  gmt_modified DATETIME
);
CREATE TABLE IF NOT EXISTS tb_qiho_merchant (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  merchant_name VARCHAR(128),
  delivery VARCHAR(32),
  gmt_create DATETIME,
  gmt_modified DATETIME
);
CREATE TABLE IF NOT EXISTS tb_qiho_item_merchant (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  item_id BIGINT,
  merchant_id BIGINT,
  gmt_creator BIGINT,
  gmt_modifier BIGINT,
  deleted BOOLEAN DEFAULT FALSE,
  gmt_create DATETIME,
  gmt_modified DATETIME
);
CREATE TABLE IF NOT EXISTS tb_baiqi_merchant_undelivery (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  merchant_id BIGINT,
  area_num VARCHAR(16),
  area_name VARCHAR(64),
  gmt_create DATETIME,
  gmt_modified DATETIME
);
CREATE TABLE IF NOT EXISTS tb_qiho_order_item_info (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  order_id VARCHAR(64),
  item_id BIGINT,
  sku_id BIGINT,
  gmt_create DATETIME,
  gmt_modified DATETIME
);
CREATE TABLE IF NOT EXISTS tb_qiho_tag (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  type_id BIGINT,
  gmt_create DATETIME,
  gmt_modified DATETIME
);
CREATE TABLE IF NOT EXISTS tb_qiho_tag_type_category (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  type_id BIGINT,
  category_id BIGINT,
  gmt_create DATETIME,
  gmt_modified DATETIME
);
CREATE TABLE IF NOT EXISTS tb_qiho_item_tag (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  item_id BIGINT,
  tag_id BIGINT,
  gmt_create DATETIME,
  gmt_modified DATETIME
);
CREATE TABLE IF NOT EXISTS tb_baiqi_tag_category_weight (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  tag_id BIGINT,
  category_id BIGINT,
  weight DECIMAL(20, 10),
  gmt_create DATETIME,
  gmt_modified DATETIME
);
CREATE TABLE IF NOT EXISTS tb_qiho_advert_report (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  cur_date DATE,
  item_id BIGINT,
  issue_coupons BIGINT,
  order_count BIGINT,
  gmt_create DATETIME,
  gmt_modified DATETIME
);

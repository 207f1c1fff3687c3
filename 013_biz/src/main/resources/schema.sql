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

-- issue 3: A/B tests (SKU nodes, metadata, plans) and the item SKU prices they sync to
CREATE TABLE IF NOT EXISTS tb_qiho_ab_test_sku (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  item_id BIGINT,
  metadata_key VARCHAR(64),
  sku_info TEXT,
  gmt_create DATETIME,
  gmt_modified DATETIME
);

CREATE TABLE IF NOT EXISTS tb_qiho_test_metadata (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  item_id BIGINT,
  metadata_type VARCHAR(16),
  metadata_key VARCHAR(64),
  metadata_value TEXT,
  skin_type INT,
  gmt_create DATETIME,
  gmt_modified DATETIME
);

CREATE TABLE IF NOT EXISTS tb_qiho_test_plan (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  item_id BIGINT,
  plan_code VARCHAR(64),
  plan_name VARCHAR(64),
  plan_status VARCHAR(16),
  plan_detail TEXT,
  updator VARCHAR(64),
  deleted BOOLEAN,
  gmt_create DATETIME,
  gmt_modified DATETIME
);

CREATE TABLE IF NOT EXISTS tb_qiho_item_sku (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  item_id BIGINT,
  selling_price INT,
  gmt_modified DATETIME
);

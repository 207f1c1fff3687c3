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

-- issue 4: accounts, menus, agents, merchants (names only), open interfaces, regions, addresses, logs
CREATE TABLE IF NOT EXISTS tb_baiqi_account (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  account VARCHAR(64),
  pwd VARCHAR(128),
  name VARCHAR(64),
  mobile VARCHAR(32),
  account_type INT,
  relation_id BIGINT,
  parent_id BIGINT,
  state INT,
  gmt_create DATETIME,
  gmt_modified DATETIME
);

CREATE TABLE IF NOT EXISTS tb_baiqi_menu (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  parent_id BIGINT,
  code VARCHAR(64),
  name VARCHAR(64),
  url VARCHAR(255),
  system_name INT,
  sort INT,
  deleted BOOLEAN DEFAULT FALSE,
  gmt_create DATETIME,
  gmt_modified DATETIME
);

CREATE TABLE IF NOT EXISTS tb_baiqi_agent (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  agent_name VARCHAR(128),
  gmt_create DATETIME,
  gmt_modified DATETIME
);

CREATE TABLE IF NOT EXISTS tb_baiqi_agent_merchant_relation (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  agent_id BIGINT,
  merchant_id BIGINT,
  gmt_create DATETIME,
  gmt_modified DATETIME
);

CREATE TABLE IF NOT EXISTS tb_qiho_merchant (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  merchant_name VARCHAR(128),
  gmt_create DATETIME,
  gmt_modified DATETIME
);

CREATE TABLE IF NOT EXISTS tb_baiqi_open_interface (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  relation_id BIGINT,
  type INT,
  app_key VARCHAR(64),
  app_secret VARCHAR(128),
  gmt_create DATETIME,
  gmt_modified DATETIME
);

CREATE TABLE IF NOT EXISTS tb_baiqi_region (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  parent_id BIGINT,
  region_name VARCHAR(64),
  region_level INT,
  area_num INT
);

CREATE TABLE IF NOT EXISTS tb_qiho_address (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  user_id BIGINT,
  name VARCHAR(64),
  mobile VARCHAR(32),
  province VARCHAR(64),
  city VARCHAR(64),
  district VARCHAR(64),
  address VARCHAR(255),
  is_default BOOLEAN,
  gmt_create DATETIME,
  gmt_modified DATETIME
);

CREATE TABLE IF NOT EXISTS tb_baiqi_operate_log (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  account_id BIGINT,
  account VARCHAR(64),
  content VARCHAR(1024),
  gmt_create DATETIME
);

CREATE TABLE IF NOT EXISTS tb_qiho_biz_log (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  biz_type INT,
  biz_status INT,
  content VARCHAR(1024),
  operator VARCHAR(64),
  gmt_create DATETIME,
  gmt_modified DATETIME
);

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

-- issue 7: pages, components, embeds, tag types, user evaluations and replies
CREATE TABLE IF NOT EXISTS tb_baiqi_page (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  page_name VARCHAR(128),
  page_type INT,
  url VARCHAR(512),
  md5 VARCHAR(64),
  gmt_create DATETIME,
  gmt_modified DATETIME
);

CREATE TABLE IF NOT EXISTS tb_baiqi_component (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  component_name VARCHAR(128),
  component_type INT,
  content TEXT,
  gmt_create DATETIME,
  gmt_modified DATETIME
);

CREATE TABLE IF NOT EXISTS tb_baiqi_embed (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  order_id VARCHAR(64),
  result INT,
  url VARCHAR(1024),
  callback_data VARCHAR(1024),
  skin_id BIGINT,
  gmt_create DATETIME,
  gmt_modified DATETIME
);

CREATE TABLE IF NOT EXISTS tb_qiho_tag_type (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  type_name VARCHAR(64),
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

CREATE TABLE IF NOT EXISTS tb_qiho_tag (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  type_id BIGINT,
  tag_name VARCHAR(64),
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

CREATE TABLE IF NOT EXISTS tb_qiho_category (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  pid BIGINT,
  name VARCHAR(64),
  gmt_create DATETIME,
  gmt_modified DATETIME
);

CREATE TABLE IF NOT EXISTS tb_baiqi_user_evaluate (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  order_id VARCHAR(64),
  item_id BIGINT,
  score INT,
  content VARCHAR(1024),
  gmt_create DATETIME,
  gmt_modified DATETIME
);

CREATE TABLE IF NOT EXISTS tb_baiqi_user_reply (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  order_id VARCHAR(64),
  content VARCHAR(1024),
  gmt_create DATETIME,
  gmt_modified DATETIME
);

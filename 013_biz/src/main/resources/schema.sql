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

-- issue 8: users, messages, goods data, merchants' daily orders
CREATE TABLE IF NOT EXISTS baiqi_user (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  nick_name VARCHAR(64),
  gmt_create DATETIME,
  gmt_modified DATETIME
);

CREATE TABLE IF NOT EXISTS baiqi_wechat_user (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  user_id BIGINT,
  mini_open_id VARCHAR(64) UNIQUE,
  union_id VARCHAR(64),
  nick_name VARCHAR(64),
  gmt_create DATETIME,
  gmt_modified DATETIME
);

CREATE TABLE IF NOT EXISTS baiqi_message_notify (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  title VARCHAR(128),
  description VARCHAR(512),
  content TEXT,
  status INT,
  publish_time DATETIME,
  deleted BOOLEAN,
  gmt_create DATETIME,
  gmt_modified DATETIME
);

CREATE TABLE IF NOT EXISTS baiqi_message_read (
  message_id BIGINT,
  merchant_id BIGINT,
  gmt_create DATETIME,
  PRIMARY KEY (message_id, merchant_id)
);

CREATE TABLE IF NOT EXISTS baiqi_goods_data (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  item_id BIGINT,
  merchant_id BIGINT,
  cur_date DATE,
  ad_consume BIGINT,
  click_count INT,
  order_count INT,
  sign_count INT
);

CREATE TABLE IF NOT EXISTS baiqi_merchant_daliy_order (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  merchant_id BIGINT,
  cur_date DATE,
  ad_consume INT,
  order_ct INT,
  order_sd_ct INT,
  order_sd_rate DECIMAL(10, 4),
  order_sng_ct INT,
  order_sng_rate DECIMAL(10, 4),
  order_cost INT
);

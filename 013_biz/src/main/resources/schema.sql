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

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

-- Blacklists (general, express-company, merchants') and merchants' blacklist strategies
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

-- A/B tests (SKU nodes, metadata, plans) and the item SKU prices they sync to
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

-- Orders (order, item, snapshot, fund order), strategies, after-sale orders, push failures
CREATE TABLE IF NOT EXISTS tb_qiho_order (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  order_id VARCHAR(64) UNIQUE,
  merchant_id BIGINT,
  consumer_name VARCHAR(64),
  mobile VARCHAR(32),
  province VARCHAR(32),
  city VARCHAR(32),
  district VARCHAR(32),
  address VARCHAR(255),
  id_card VARCHAR(32),
  message VARCHAR(255),
  order_amt INT,
  pay_type VARCHAR(32),
  fund_status VARCHAR(32),
  order_status VARCHAR(32),
  remark VARCHAR(255),
  delivery VARCHAR(32),
  plan_code VARCHAR(64),
  gmt_create DATETIME,
  gmt_modified DATETIME
);

CREATE TABLE IF NOT EXISTS tb_qiho_order_item_info (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  order_id VARCHAR(64),
  item_id BIGINT,
  item_name VARCHAR(255),
  item_short_name VARCHAR(128),
  item_no VARCHAR(64),
  sku_id BIGINT,
  sku_no VARCHAR(64),
  sku_name VARCHAR(255),
  quantity INT,
  selling_price INT,
  cost_price INT,
  detail_record_id BIGINT,
  gmt_create DATETIME,
  gmt_modified DATETIME
);

CREATE TABLE IF NOT EXISTS tb_qiho_order_snapshot (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  order_id VARCHAR(64) UNIQUE,
  merchant_id BIGINT,
  merchant_name VARCHAR(128),
  item_id BIGINT,
  item_name VARCHAR(255),
  item_short_name VARCHAR(128),
  item_no VARCHAR(64),
  sku_id BIGINT,
  sku_no VARCHAR(64),
  sku_name VARCHAR(255),
  quantity INT,
  selling_price INT,
  item_cost INT,
  order_amt INT,
  consumer_name VARCHAR(64),
  mobile VARCHAR(32),
  province VARCHAR(32),
  city VARCHAR(32),
  district VARCHAR(32),
  address VARCHAR(255),
  id_card VARCHAR(32),
  message VARCHAR(255),
  pay_type VARCHAR(32),
  fund_status VARCHAR(32),
  order_status VARCHAR(32),
  order_approval_status VARCHAR(32),
  remark VARCHAR(255),
  delivery VARCHAR(32),
  order_process_way VARCHAR(32),
  process_time DATETIME,
  logistics_status VARCHAR(32),
  logistics_code VARCHAR(32),
  logistics_name VARCHAR(64),
  post_id VARCHAR(64),
  url VARCHAR(1024),
  skin_id BIGINT,
  tuia_id VARCHAR(128),
  tuia_cid VARCHAR(64),
  ip VARCHAR(64),
  channel_id VARCHAR(64),
  app_id BIGINT,
  flags VARCHAR(32),
  gmt_create DATETIME,
  gmt_modified DATETIME
);

CREATE TABLE IF NOT EXISTS tb_qiho_fund_order (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  fund_id VARCHAR(64),
  order_id VARCHAR(64),
  pay_type VARCHAR(32),
  amt INT,
  fund_status VARCHAR(32),
  biz_type VARCHAR(32),
  out_seq_no VARCHAR(128),
  account VARCHAR(128),
  gmt_create DATETIME,
  gmt_modified DATETIME
);

CREATE TABLE IF NOT EXISTS tb_qiho_order_strategy (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  strategy_name VARCHAR(128),
  strategy_type VARCHAR(32),
  handler_name VARCHAR(64),
  strategy_rule VARCHAR(4096),
  use_type INT,
  status INT,
  deleted BOOLEAN,
  creator VARCHAR(64),
  updator VARCHAR(64),
  gmt_create DATETIME,
  gmt_modified DATETIME
);

CREATE TABLE IF NOT EXISTS tb_baiqi_strategy_merchant (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  strategy_id BIGINT,
  merchant_id BIGINT,
  merchant_name VARCHAR(128),
  gmt_create DATETIME,
  gmt_modified DATETIME
);

CREATE TABLE IF NOT EXISTS tb_qiho_anticheate (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  order_id VARCHAR(64),
  rule VARCHAR(255),
  gmt_create DATETIME,
  gmt_modified DATETIME
);

CREATE TABLE IF NOT EXISTS tb_qiho_after_sale_order (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  after_sale_id VARCHAR(64) UNIQUE,
  order_id VARCHAR(64),
  merchant_id BIGINT,
  item_name VARCHAR(255),
  account VARCHAR(128),
  consumer_name VARCHAR(64),
  mobile VARCHAR(32),
  after_sale_type VARCHAR(32),
  after_sale_reason VARCHAR(255),
  stage VARCHAR(32),
  after_sale_status VARCHAR(32),
  after_sale_sub_status VARCHAR(32),
  refund_amt INT,
  refreight_amt INT,
  pay_type VARCHAR(32),
  remark VARCHAR(255),
  post_id VARCHAR(64),
  logistic_code VARCHAR(32),
  meta_value VARCHAR(4096),
  gmt_create DATETIME,
  gmt_modified DATETIME
);

CREATE TABLE IF NOT EXISTS tb_qiho_order_push_third_party_fail (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  order_id VARCHAR(64),
  merchant_id BIGINT,
  third_party VARCHAR(64),
  fail_reason VARCHAR(255),
  gmt_create DATETIME,
  gmt_modified DATETIME
);

CREATE TABLE IF NOT EXISTS tb_qiho_channel_info (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  order_id VARCHAR(64),
  tuia_id VARCHAR(128),
  a_cid VARCHAR(64),
  app_id BIGINT,
  channel_id VARCHAR(64),
  ip VARCHAR(64),
  user_agent VARCHAR(512),
  url VARCHAR(1024),
  skin_id BIGINT,
  remain_time INT,
  device_id VARCHAR(1024),
  gmt_create DATETIME,
  gmt_modified DATETIME
);

CREATE TABLE IF NOT EXISTS tb_qiho_template (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  code VARCHAR(64) UNIQUE,
  name VARCHAR(128),
  content VARCHAR(1024),
  sms_type VARCHAR(32),
  template_enable BOOLEAN,
  gmt_create DATETIME,
  gmt_modified DATETIME
);

CREATE TABLE IF NOT EXISTS tb_qiho_short_url (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  short_url VARCHAR(64),
  long_url VARCHAR(1024),
  gmt_create DATETIME,
  gmt_modified DATETIME
);

CREATE TABLE IF NOT EXISTS tb_qiho_logistics_order (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  order_id VARCHAR(64),
  post_id VARCHAR(64),
  logistics_code VARCHAR(32),
  logistics_name VARCHAR(64),
  logistics_status VARCHAR(32),
  gmt_create DATETIME,
  gmt_modified DATETIME,
  logistics_id VARCHAR(64),
  erp_id VARCHAR(64),
  order_status VARCHAR(32),
  consumer_name VARCHAR(64),
  mobile VARCHAR(32),
  province VARCHAR(64),
  item_id BIGINT,
  item_name VARCHAR(255),
  item_no VARCHAR(64),
  sku_no VARCHAR(64),
  express_flag INT DEFAULT 0,
  trace_type INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tb_baiqi_order_sms (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  order_id VARCHAR(64),
  mobile VARCHAR(32),
  sms_type INT,
  mobile_status INT,
  sync_result VARCHAR(255),
  gmt_create DATETIME,
  gmt_modified DATETIME
);

CREATE TABLE IF NOT EXISTS tb_qiho_chuanglan_sms_commit (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  order_id VARCHAR(64),
  msg_id VARCHAR(64),
  handler_status INT,
  gmt_create DATETIME,
  gmt_modified DATETIME
);

CREATE TABLE IF NOT EXISTS tb_qiho_media_white_list (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  app_id BIGINT,
  app_name VARCHAR(128),
  remark VARCHAR(255),
  gmt_create DATETIME,
  gmt_modified DATETIME
);

-- Users, messages, goods data, merchants' daily orders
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

CREATE TABLE IF NOT EXISTS user_order (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  user_id BIGINT,
  order_id VARCHAR(64),
  order_source INT
);

-- Items, SKUs, categories, merchants and their links, tags and similarity weights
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

-- Accounts, menus, agents, open interfaces, regions, addresses, logs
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

-- Coupons, activities, their links and limits, consumers' coupons, coupons used by orders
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

-- Finance accounts, details, historical balances, recharges
CREATE TABLE IF NOT EXISTS tb_baiqi_finance (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  relation_type INT,
  relation_id BIGINT,
  total_amount BIGINT DEFAULT 0,
  cash_amount BIGINT DEFAULT 0,
  rebate_amount BIGINT DEFAULT 0,
  state INT DEFAULT 1,
  gmt_create DATETIME,
  gmt_modified DATETIME
);
CREATE TABLE IF NOT EXISTS tb_baiqi_finance_detail (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  finance_id BIGINT,
  relation_type INT,
  relation_id BIGINT,
  serial_no VARCHAR(64),
  income_total BIGINT,
  income_cash BIGINT,
  income_rebate BIGINT,
  expenditure_total BIGINT,
  expenditure_cash BIGINT,
  expenditure_rebate BIGINT,
  operator BIGINT,
  operator_type INT,
  state INT,
  partner_type INT,
  finance_trade_no VARCHAR(64),
  remark VARCHAR(512),
  gmt_create DATETIME,
  gmt_modified DATETIME
);
CREATE TABLE IF NOT EXISTS tb_baiqi_historical_balance (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  relation_type INT,
  relation_id BIGINT,
  report_date DATETIME,
  total_amount BIGINT,
  cash_amount BIGINT,
  rebate_amount BIGINT,
  gmt_create DATETIME,
  gmt_modified DATETIME
);
CREATE TABLE IF NOT EXISTS tb_baiqi_finance_recharge (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  recharge_no BIGINT,
  merchant_id BIGINT,
  total_amount BIGINT,
  cash_amount BIGINT,
  rebate_amount BIGINT,
  state INT,
  remark VARCHAR(512),
  creator VARCHAR(64),
  auditor VARCHAR(64),
  gmt_create DATETIME,
  gmt_modified DATETIME
);

-- Item adverts, plans of the ad platform, channels and media plans
CREATE TABLE IF NOT EXISTS tb_baiqi_item_advert (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  item_id BIGINT,
  advert_id BIGINT,
  advert_status BOOLEAN,
  opeartor VARCHAR(64),
  deleted BOOLEAN DEFAULT FALSE,
  gmt_create DATETIME,
  gmt_modified DATETIME
);

CREATE TABLE IF NOT EXISTS tb_baiqi_tuia_plan (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  plan_id BIGINT,
  plan_name VARCHAR(255),
  advert_id BIGINT,
  advert_name VARCHAR(255),
  item_id BIGINT,
  gmt_create DATETIME,
  gmt_modified DATETIME
);

CREATE TABLE IF NOT EXISTS tb_qiho_channel (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  channel_name VARCHAR(128),
  creator VARCHAR(64),
  updator VARCHAR(64),
  deleted BOOLEAN DEFAULT FALSE,
  gmt_create DATETIME,
  gmt_modified DATETIME
);

CREATE TABLE IF NOT EXISTS tb_qiho_media_plan (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  media_name VARCHAR(128),
  qiho_code VARCHAR(64),
  channel_id BIGINT,
  channel_name VARCHAR(128),
  creator VARCHAR(64),
  updator VARCHAR(64),
  deleted BOOLEAN DEFAULT FALSE,
  gmt_create DATETIME,
  gmt_modified DATETIME
);

CREATE TABLE IF NOT EXISTS tb_business_log (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  business_type INT,
  business_user_id VARCHAR(64),
  business_desc VARCHAR(255),
  business_result INT,
  business_log VARCHAR(2048),
  gmt_create DATETIME
);

CREATE TABLE IF NOT EXISTS tb_baiqi_media_warning (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  app_id BIGINT,
  app_name VARCHAR(128),
  invalid_order_num INT,
  normal_order_num INT,
  threshold INT,
  invalid_rate INT,
  start_time DATETIME,
  end_time DATETIME,
  gmt_create DATETIME
);

CREATE TABLE IF NOT EXISTS tb_baiqi_tuia_app_statis (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  app_id BIGINT,
  app_name VARCHAR(128),
  gmt_create DATETIME,
  gmt_modified DATETIME
);

CREATE TABLE IF NOT EXISTS tb_qiho_config (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  config_name VARCHAR(128),
  config_value VARCHAR(1024),
  gmt_create DATETIME,
  gmt_modified DATETIME
);

CREATE TABLE IF NOT EXISTS tb_baiqi_merchant_link (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  merchant_id BIGINT,
  relation_type INT,
  relation_id BIGINT,
  relation_name VARCHAR(255),
  gmt_create DATETIME,
  gmt_modified DATETIME
);

CREATE TABLE IF NOT EXISTS tb_baiqi_tuia_advert_consume (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  advert_id BIGINT,
  advert_name VARCHAR(255),
  plan_id BIGINT,
  plan_name VARCHAR(255),
  state INT,
  budget_perday BIGINT,
  consume_total BIGINT,
  exposure_count BIGINT,
  click_count BIGINT,
  belong_date DATE,
  gmt_create DATETIME
);

-- Pages, components, embeds, tag types, user evaluations and replies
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

-- ERP orders, logistics companies and their codes at the trackers, subscriptions, monitoring plans
-- (the logistics orders are tb_qiho_logistics_order above, among the orders)
CREATE TABLE IF NOT EXISTS tb_qiho_erp_order (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  erp_id VARCHAR(64),
  order_id VARCHAR(64),
  erp_type VARCHAR(32),
  erp_status VARCHAR(32),
  delivery VARCHAR(32),
  failed_message VARCHAR(255),
  consumer_name VARCHAR(64),
  mobile VARCHAR(32),
  province VARCHAR(64),
  city VARCHAR(64),
  district VARCHAR(64),
  address VARCHAR(255),
  item_id BIGINT,
  item_name VARCHAR(255),
  item_no VARCHAR(64),
  sku_no VARCHAR(64),
  gmt_create DATETIME,
  gmt_modified DATETIME
);

CREATE TABLE IF NOT EXISTS tb_baiqi_logistics (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  logistics_code VARCHAR(32),
  logistics_name VARCHAR(64),
  gmt_create DATETIME,
  gmt_modified DATETIME
);

CREATE TABLE IF NOT EXISTS tb_baiqi_logistics_nickname (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  logistics_id BIGINT,
  nickname VARCHAR(64),
  gmt_create DATETIME
);

CREATE TABLE IF NOT EXISTS tb_baiqi_express_code_mapping (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  logistics_id BIGINT,
  logistics_code VARCHAR(32),
  logistics_name VARCHAR(64),
  express_platform VARCHAR(32),
  gmt_create DATETIME
);

CREATE TABLE IF NOT EXISTS tb_express100_logistics (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  baiqi_logistics_id BIGINT,
  logistics_code VARCHAR(32),
  logistics_name VARCHAR(64),
  gmt_create DATETIME
);

CREATE TABLE IF NOT EXISTS tb_baiqi_logistics_subscribe (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  post_id VARCHAR(64),
  logistics_code VARCHAR(32),
  express_platform VARCHAR(32),
  subscribe_status INT,
  gmt_create DATETIME,
  gmt_modified DATETIME
);

CREATE TABLE IF NOT EXISTS tb_baiqi_logistics_monitor_plan (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  plan_name VARCHAR(128),
  logistics_code VARCHAR(32),
  gmt_create DATETIME,
  gmt_modified DATETIME
);

CREATE TABLE IF NOT EXISTS tb_baiqi_logistics_monitor_strategy (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  plan_id BIGINT,
  monitor_status VARCHAR(32),
  warehouse_id BIGINT,
  area_info VARCHAR(1024),
  general_limit INT,
  deadline_limit INT,
  interval_num INT,
  gmt_create DATETIME
);

CREATE TABLE IF NOT EXISTS tb_baiqi_logistics_monitor_report (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  plan_id BIGINT,
  strategy_id BIGINT,
  logistics_code VARCHAR(32),
  monitor_status VARCHAR(32),
  warehouse_id BIGINT,
  order_count_total BIGINT,
  order_count_normal BIGINT,
  order_count_yellow BIGINT,
  order_count_red BIGINT,
  order_count_crash BIGINT,
  gmt_create DATETIME
);

-- The binlog of the order snapshots, read by the Canal stand-in (stubs/standin/canal)
CREATE TRIGGER IF NOT EXISTS tb_qiho_order_snapshot_binlog AFTER INSERT, UPDATE, DELETE ON tb_qiho_order_snapshot
  FOR EACH ROW CALL 'standin.canal.BinlogTrigger';

-- Delivery files, order batch tasks and their failed rows, order export templates and their fields
CREATE TABLE IF NOT EXISTS tb_qiho_delivery_record (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  merchant_id BIGINT,
  record_type INT,
  file_url VARCHAR(1024),
  logistics_code VARCHAR(32),
  total_count INT,
  succeed_count INT,
  updated_count INT,
  failed_count INT,
  state INT,
  remark VARCHAR(2048),
  gmt_create DATETIME,
  gmt_modified DATETIME
);
CREATE TABLE IF NOT EXISTS tb_qiho_order_confirm_task (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  task_id VARCHAR(64),
  merchant_id BIGINT,
  task_type INT,
  logistics_code VARCHAR(32),
  all_num INT,
  fail_num INT,
  task_status INT,
  consume_time BIGINT,
  gmt_create DATETIME,
  gmt_modified DATETIME
);
CREATE TABLE IF NOT EXISTS tb_qiho_order_confirm_task_detail (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  order_confirm_task_id BIGINT,
  order_id VARCHAR(64),
  post_id VARCHAR(64),
  line_num INT,
  fail_msg VARCHAR(255),
  gmt_create DATETIME,
  gmt_modified DATETIME
);
CREATE TABLE IF NOT EXISTS tb_qiho_order_export_template (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  temp_name VARCHAR(128),
  gmt_create DATETIME,
  gmt_modified DATETIME
);
CREATE TABLE IF NOT EXISTS tb_qiho_order_export_template_field (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  temp_id BIGINT,
  field_code VARCHAR(64),
  field_name VARCHAR(64),
  gmt_create DATETIME,
  gmt_modified DATETIME
);

-- Temporary orders (order, ext, filter rule hits) and order discounts
CREATE TABLE IF NOT EXISTS tb_baiqi_order_tmp (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  order_id VARCHAR(64) UNIQUE,
  merchant_id BIGINT,
  item_id BIGINT,
  item_name VARCHAR(255),
  item_short_name VARCHAR(255),
  item_no VARCHAR(64),
  sku_id BIGINT,
  sku_no VARCHAR(64),
  sku_name VARCHAR(255),
  quantity INT,
  selling_price INT,
  item_cost INT,
  order_amt INT,
  consumer_name VARCHAR(64),
  mobile VARCHAR(32),
  province VARCHAR(64),
  city VARCHAR(64),
  district VARCHAR(64),
  address VARCHAR(512),
  area_num VARCHAR(32),
  id_card VARCHAR(32),
  message VARCHAR(512),
  pay_type VARCHAR(32),
  delivery VARCHAR(32),
  order_status INT,
  risk_check INT,
  remark VARCHAR(512),
  gmt_create TIMESTAMP,
  gmt_modified TIMESTAMP
);
CREATE TABLE IF NOT EXISTS tb_baiqi_order_tmp_ext (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  order_id VARCHAR(64) UNIQUE,
  ip VARCHAR(64),
  user_agent VARCHAR(512),
  url VARCHAR(1024),
  tuia_id VARCHAR(128),
  tuia_cid VARCHAR(128),
  app_id BIGINT,
  skin_id BIGINT,
  plan_code VARCHAR(64),
  token_id VARCHAR(128),
  remain_time INT,
  user_id BIGINT,
  gmt_create TIMESTAMP,
  gmt_modified TIMESTAMP
);
CREATE TABLE IF NOT EXISTS tb_baiqi_filter_rule_hit (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  order_id VARCHAR(64),
  rule_code VARCHAR(64),
  rule VARCHAR(255),
  gmt_create TIMESTAMP
);
CREATE TABLE IF NOT EXISTS tb_qiho_order_discount (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  order_id VARCHAR(64),
  coupon_id BIGINT,
  discount_amt INT,
  gmt_create TIMESTAMP,
  gmt_modified TIMESTAMP
);

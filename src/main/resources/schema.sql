CREATE TABLE IF NOT EXISTS MALL_USER (
  ID varchar(32) NOT NULL PRIMARY KEY,
  MOBILE varchar(20) NOT NULL UNIQUE,
  PASSWORD varchar(100),
  STATUS varchar(1),
  DETAIL_STATUS varchar(1),
  DETAIL_AUDIT_REMARK varchar(255),
  CREDIT_LIMIT decimal(12,2),
  WALLET_AMOUNT decimal(12,2),
  WITHDRAW_AMOUNT decimal(12,2),
  REGISTER_TIME datetime,
  REGISTER_IP varchar(64),
  LAST_LOGIN_TIME datetime,
  LAST_LOGIN_IP varchar(64)
);

CREATE TABLE IF NOT EXISTS MALL_USER_DETAIL (
  ID varchar(32) NOT NULL PRIMARY KEY,
  USER_ID varchar(32) NOT NULL UNIQUE,
  ID_NAME varchar(32),
  ID_NO varchar(32),
  ID_IMG_F varchar(255),
  ID_IMG_B varchar(255),
  BANK_NAME varchar(64),
  BANK_CARD_NO varchar(32),
  BANK_MOBILE varchar(20),
  CONTACT_NAME1 varchar(32),
  CONTACT_MOBILE1 varchar(20),
  CONTACT_RELATION1 varchar(32),
  CONTACT_NAME2 varchar(32),
  CONTACT_MOBILE2 varchar(20),
  CONTACT_RELATION2 varchar(32),
  ALIPAY_ID varchar(64),
  ZHIMA_CREDIT int,
  EDUCATION varchar(32),
  COMPANY_NAME varchar(128),
  JOB_TITLE varchar(64),
  COMPANY_MOBILE varchar(32),
  COMPANY_ADDR varchar(128),
  COMPANY_DETAIL_ADDR varchar(255),
  MONTH_ICOME int,
  NOW_ADDR varchar(128),
  NOW_DETAIL_ADDR varchar(255),
  FUND_USE varchar(255),
  BUDGET_AMOUNT bigint
);

CREATE TABLE IF NOT EXISTS MALL_LOAN_ORDER (
  ID varchar(32) NOT NULL PRIMARY KEY,
  USER_ID varchar(32) NOT NULL,
  AMOUNT decimal(12,2),
  PERIOD int,
  RATE decimal(8,4),
  SIGNATURE text,
  STATUS varchar(1),
  CREATE_TIME datetime
);

CREATE TABLE IF NOT EXISTS MALL_MSG_LOG (
  ID varchar(32) NOT NULL PRIMARY KEY,
  UID varchar(32) NOT NULL,
  TITLE varchar(255),
  CONTENT text,
  IS_READ varchar(1),
  READ_TIME datetime,
  CREATE_TIME datetime
);

CREATE TABLE IF NOT EXISTS MALL_BANNER (
  ID varchar(32) NOT NULL PRIMARY KEY,
  TITLE varchar(255),
  IMAGE_URL varchar(255),
  LINK_URL varchar(255),
  SORT int,
  STATUS int
);

CREATE TABLE IF NOT EXISTS SYS_CONFIG (
  PARAM_KEY varchar(64) NOT NULL PRIMARY KEY,
  PARAM_VALUE text
);

CREATE TABLE IF NOT EXISTS SYS_DICT (
  ID varchar(32) NOT NULL PRIMARY KEY,
  CODE varchar(64) NOT NULL,
  VALUE varchar(64),
  NAME varchar(64),
  STATUS int,
  SORT int
);

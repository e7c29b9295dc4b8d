-- Stand-in tables of the platform's other services (system, basedata), read by the stand-ins in stubs/.
CREATE TABLE IF NOT EXISTS blade_param (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  param_key VARCHAR(255) NOT NULL,
  param_value VARCHAR(1024),
  is_deleted INT DEFAULT 0
);
CREATE TABLE IF NOT EXISTS blade_role (
  id BIGINT PRIMARY KEY,
  role_name VARCHAR(255),
  role_alias VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS blade_tenant (
  tenant_id VARCHAR(12) PRIMARY KEY,
  tenant_name VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS blade_dict (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  code VARCHAR(255),
  dict_key VARCHAR(255),
  dict_value VARCHAR(255),
  sort INT DEFAULT 0,
  is_deleted INT DEFAULT 0
);
CREATE TABLE IF NOT EXISTS blade_dict_biz (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  code VARCHAR(255),
  dict_key VARCHAR(255),
  dict_value VARCHAR(255),
  sort INT DEFAULT 0,
  is_deleted INT DEFAULT 0
);
CREATE TABLE IF NOT EXISTS base_student (
  id BIGINT PRIMARY KEY,
  student_no VARCHAR(64),
  student_name VARCHAR(255),
  candidate_no VARCHAR(64),
  id_card VARCHAR(32),
  dept_id BIGINT,
  class_id BIGINT,
  training_level VARCHAR(64)
);
CREATE TABLE IF NOT EXISTS base_data_model (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  model_code VARCHAR(64) NOT NULL,
  model_type VARCHAR(64),
  model_sql TEXT
);
CREATE TABLE IF NOT EXISTS base_data_model_head (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  model_code VARCHAR(64) NOT NULL,
  prop VARCHAR(64),
  label VARCHAR(255),
  is_show INT DEFAULT 1,
  sort INT DEFAULT 0
);
CREATE TABLE IF NOT EXISTS blade_user (
  id BIGINT PRIMARY KEY,
  tenant_id VARCHAR(12) DEFAULT '000000',
  account VARCHAR(64),
  name VARCHAR(64),
  real_name VARCHAR(64),
  role_id VARCHAR(255),
  dept_id VARCHAR(255),
  is_deleted INT DEFAULT 0
);
CREATE TABLE IF NOT EXISTS blade_client (
  client_id VARCHAR(64) PRIMARY KEY,
  client_secret VARCHAR(255),
  access_token_validity INT,
  refresh_token_validity INT
);
INSERT IGNORE INTO blade_client VALUES ('saber', 'saber_secret', 3600, 604800);
CREATE TABLE IF NOT EXISTS blade_menu (
  id BIGINT PRIMARY KEY,
  parent_id BIGINT DEFAULT 0,
  code VARCHAR(64),
  name VARCHAR(255),
  path VARCHAR(255),
  source VARCHAR(255),
  sort INT DEFAULT 0,
  is_deleted INT DEFAULT 0
);
CREATE TABLE IF NOT EXISTS blade_role_menu (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  menu_id BIGINT,
  role_id BIGINT
);
CREATE TABLE IF NOT EXISTS custom_person_dorm (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  user_id BIGINT,
  user_no VARCHAR(64),
  id_card VARCHAR(32),
  candidate_no VARCHAR(64),
  other_key VARCHAR(64),
  dorm_info VARCHAR(255)
);

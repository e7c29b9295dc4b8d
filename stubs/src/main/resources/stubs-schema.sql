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
CREATE TABLE IF NOT EXISTS blade_log (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  kind VARCHAR(16),
  title VARCHAR(1024),
  request_uri VARCHAR(1024),
  method VARCHAR(16),
  params TEXT,
  create_by VARCHAR(255),
  create_time DATETIME
);

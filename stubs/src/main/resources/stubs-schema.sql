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
-- Dorm and student-work data of other services (dorm-stay, stuwork, basedata), read by NoticeMapper.xml:
-- roles that may be given dorm resources, the resources given to a user, the bed (building) of a student,
-- the departments a teacher manages and the classes a teacher teaches (TYPE 16 tutor, 18 head teacher).
CREATE TABLE IF NOT EXISTS dorm_role_resources (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  role_id BIGINT,
  is_deleted INT DEFAULT 0
);
CREATE TABLE IF NOT EXISTS dorm_user_building (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  user_id BIGINT,
  building_id BIGINT,
  resources_type VARCHAR(32),
  is_deleted INT DEFAULT 0
);
CREATE TABLE IF NOT EXISTS dorm_student_bed (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  student_id BIGINT,
  building_id BIGINT,
  is_deleted INT DEFAULT 0
);
CREATE TABLE IF NOT EXISTS stuwork_dept_manager (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  dept_id BIGINT,
  teacher_id BIGINT,
  status INT DEFAULT 1,
  is_deleted INT DEFAULT 0
);
CREATE TABLE IF NOT EXISTS BASE_CLASS_TEACHER (
  ID BIGINT AUTO_INCREMENT PRIMARY KEY,
  CLASS_ID BIGINT,
  TEACHER_ID BIGINT,
  TYPE VARCHAR(8),
  IS_DELETED INT DEFAULT 0
);

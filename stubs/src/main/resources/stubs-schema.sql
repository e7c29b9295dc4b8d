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
  training_level VARCHAR(64),
  batch_name VARCHAR(255),
  personal_tel VARCHAR(32)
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
CREATE TABLE IF NOT EXISTS blade_user (
  id BIGINT PRIMARY KEY,
  tenant_id VARCHAR(12) DEFAULT '000000',
  account VARCHAR(64),
  name VARCHAR(64),
  real_name VARCHAR(255),
  role_id VARCHAR(1024),
  dept_id VARCHAR(1024),
  is_deleted INT DEFAULT 0
);
CREATE TABLE IF NOT EXISTS thirdpart_send_type (
  code VARCHAR(64) PRIMARY KEY,
  name VARCHAR(255),
  is_enabled INT DEFAULT 1
);
CREATE TABLE IF NOT EXISTS thirdpart_message_reception (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  classify VARCHAR(64),
  name VARCHAR(255),
  title VARCHAR(255),
  content VARCHAR(1024),
  send_type VARCHAR(255),
  person_no VARCHAR(64),
  addr_key_app VARCHAR(255),
  create_time DATETIME
);
CREATE TABLE IF NOT EXISTS base_province_city_county (
  code VARCHAR(32) PRIMARY KEY,
  name VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS base_dept (
  id BIGINT PRIMARY KEY,
  dept_name VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS base_major (
  id BIGINT PRIMARY KEY,
  major_name VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS base_class (
  id BIGINT PRIMARY KEY,
  class_name VARCHAR(255),
  major_id BIGINT
);
CREATE TABLE IF NOT EXISTS dorm_studentbed (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  student_id BIGINT,
  building_id BIGINT,
  unit_id BIGINT,
  floor_id BIGINT,
  room_id BIGINT,
  bed_info VARCHAR(255),
  is_deleted INT DEFAULT 0
);
-- Business records of flow applications, kept by the stand-ins of drarara-newstudent, -dorm-stay, -custom,
-- -stuwork-daily and -dorm-daily (com.drarara.stub.FlowBusinessTable) under their business tables' names.
CREATE TABLE IF NOT EXISTS newstudent_green_channel (
  id BIGINT PRIMARY KEY,
  student_id BIGINT,
  apply_data TEXT,
  approval_status VARCHAR(8),
  bed_id BIGINT,
  new_bed_id BIGINT,
  create_time DATETIME,
  update_time DATETIME,
  is_deleted INT DEFAULT 0
);
CREATE TABLE IF NOT EXISTS dorm_studentbed_adjustment LIKE newstudent_green_channel;
CREATE TABLE IF NOT EXISTS dorm_studentbed_checkout LIKE newstudent_green_channel;
CREATE TABLE IF NOT EXISTS dorm_student_out_school LIKE newstudent_green_channel;
CREATE TABLE IF NOT EXISTS dorm_temporary_sleepover LIKE newstudent_green_channel;
CREATE TABLE IF NOT EXISTS DORM_CIVILIZED LIKE newstudent_green_channel;
CREATE TABLE IF NOT EXISTS DORM_HOLIDAY_STAY LIKE newstudent_green_channel;
CREATE TABLE IF NOT EXISTS DORM_DELAY_STAY LIKE newstudent_green_channel;
CREATE TABLE IF NOT EXISTS DORM_STUDENTBED_CHECKIN LIKE newstudent_green_channel;
CREATE TABLE IF NOT EXISTS dorm_exempt_inout LIKE newstudent_green_channel;
CREATE TABLE IF NOT EXISTS dorm_choose LIKE newstudent_green_channel;
CREATE TABLE IF NOT EXISTS dorm_register LIKE newstudent_green_channel;
CREATE TABLE IF NOT EXISTS custom_newstudent_out_school LIKE newstudent_green_channel;
CREATE TABLE IF NOT EXISTS stuwork_dy_leave_and_back LIKE newstudent_green_channel;
CREATE TABLE IF NOT EXISTS dorm_team_leave_and_back LIKE newstudent_green_channel;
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
-- drarara-newstudent's forms (form_type 1 green channel, 2 collection form) and what students fill in for them
-- (records, field values, rows of dynamic sub-form fields), kept by the stand-in FormDataFlowController and
-- read by FormContentMapper.xml / AgentClientMapper.xml.
CREATE TABLE IF NOT EXISTS newstudent_form (
  id BIGINT PRIMARY KEY,
  form_name VARCHAR(255),
  form_type VARCHAR(8),
  form_content TEXT,
  is_deleted INT DEFAULT 0
);
CREATE TABLE IF NOT EXISTS newstudent_form_record (
  id BIGINT PRIMARY KEY,
  form_id BIGINT,
  student_id BIGINT,
  form_type VARCHAR(8),
  apply_data TEXT,
  approval_status VARCHAR(8),
  sync_time DATETIME,
  create_time DATETIME,
  update_time DATETIME,
  is_deleted INT DEFAULT 0
);
CREATE TABLE IF NOT EXISTS newstudent_form_data (
  id BIGINT PRIMARY KEY,
  record_id BIGINT,
  form_id BIGINT,
  student_id BIGINT,
  form_field VARCHAR(64),
  field_type VARCHAR(64),
  data_name VARCHAR(255),
  data_value TEXT,
  sort INT DEFAULT 0,
  is_deleted INT DEFAULT 0
);
CREATE TABLE IF NOT EXISTS newstudent_form_data_child (
  id BIGINT PRIMARY KEY,
  data_id BIGINT,
  form_field VARCHAR(64),
  field_type VARCHAR(64),
  data_name VARCHAR(255),
  data_value TEXT,
  row_num VARCHAR(16),
  is_deleted INT DEFAULT 0
);
-- drarara-custom's project flows: the flow bound to a form (stand-in CommonFlowClientController).
CREATE TABLE IF NOT EXISTS custom_flow_form (
  form_id VARCHAR(64) PRIMARY KEY,
  flow_id BIGINT
);

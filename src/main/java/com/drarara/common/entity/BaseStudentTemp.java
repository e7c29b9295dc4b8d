/*
 * Holds one row of the base_student_temp table as a flat record of student identity, enrollment,
 * admission-exam and sync fields. MyBatis-Plus maps each field to a column under the table name
 * given on the class. Lombok's @Data generates the accessors, equals, hashCode and toString.
 * Jackson and Spring's data binder read and write the date fields. Every field is a reference or
 * wrapper type, so any of them can be null when a column or input value is empty.
 */
package com.drarara.common.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @TableName base_student_temp
 */
@TableName(value ="base_student_temp")
@Data
@ApiModel(value = "BaseStudentTemp对象", description = "学生临时表")
public class BaseStudentTemp implements Serializable {

    @ApiModelProperty(value = "学号")
    private String studentNo;

    @ApiModelProperty(value = "姓名")
    private String studentName;

    @ApiModelProperty(value = "院系名称")
    private String deptName;

    @ApiModelProperty(value = "院系id")
    private String deptId;

    @ApiModelProperty(value = "专业名称")
    private String majorName;

    @ApiModelProperty(value = "班级名称")
    private String className;

    /**
     * Grade and age are Integer rather than int, so code doing arithmetic on them has to handle
     * null.
     */
    @ApiModelProperty(value = "所属年级")
    private Integer grade;

    @ApiModelProperty(value = "电话")
    private String phone;

    @ApiModelProperty(value = "生日")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date birthday;

    @ApiModelProperty(value = "性别")
    private String sex;

    @ApiModelProperty(value = "电子邮件")
    private String email;

    @ApiModelProperty(value = "籍贯")
    private String nativePlace;

    @ApiModelProperty(value = "身份证号")
    private String idCard;

    @ApiModelProperty(value = "政治面貌")
    private String politicsCode;

    @ApiModelProperty(value = "姓名拼音")
    private String namePinyin;

    @ApiModelProperty(value = "曾用名")
    private String usedName;

    @ApiModelProperty(value = "国籍")
    private String nationality;

    @ApiModelProperty(value = "民族")
    private String nation;

    @ApiModelProperty(value = "证件类型")
    private String idType;

    @ApiModelProperty(value = "证件有效期")
    private String idValidity;

    @ApiModelProperty(value = "年龄")
    private Integer age;

    @ApiModelProperty(value = "辅修专业名称")
    private String minorName;

    @ApiModelProperty(value = "所属书院")
    private String academy;

    @ApiModelProperty(value = "所属校区")
    private String campus;

    @ApiModelProperty(value = "培养层次")
    private String trainingLevel;

    @ApiModelProperty(value = "学制")
    private String educationalSystem;

    @ApiModelProperty(value = "学生类别")
    private String studentType;

    @ApiModelProperty(value = "学生状态")
    private String status;

    @ApiModelProperty(value = "学历")
    private String education;

    @ApiModelProperty(value = "学位")
    private String degree;

    @ApiModelProperty(value = "是否在籍")
    private String isAbsentee;

    /**
     * Uses the same pair of date-only formats as birthday, so request binding and JSON both
     * exchange plain yyyy-MM-dd strings.
     */
    @ApiModelProperty(value = "入学日期")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date enrollmentDate;

    /**
     * Uses the same date-only formats again, so a stored time of day is not shown in JSON output.
     */
    @ApiModelProperty(value = "预毕业日期")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date expectedGraduationDate;

    @ApiModelProperty(value = "出生地")
    private String birthPlace;

    @ApiModelProperty(value = "生源地")
    private String originPlace;

    @ApiModelProperty(value = "户口性质")
    private String householdType;

    @ApiModelProperty(value = "户口所在地")
    private String householdPlace;

    @ApiModelProperty(value = "毕业证号")
    private String diplomaNumber;

    @ApiModelProperty(value = "是否双学位")
    private String isDoubleDegree;

    @ApiModelProperty(value = "开户银行")
    private String bankName;

    @ApiModelProperty(value = "开户卡号")
    private String bankNumber;

    @ApiModelProperty(value = "高考考生号")
    private String candidateNo;

    @ApiModelProperty(value = "考生类别")
    private String candidateType;

    @ApiModelProperty(value = "入学前学校")
    private String preSchool;

    @ApiModelProperty(value = "招生季度")
    private String enrollQuarter;

    @ApiModelProperty(value = "入学方式")
    private String entrancewayType;

    /**
     * The exam scores are Double, so null means no score was recorded, which is distinct from 0.0,
     * and fractional scores are kept.
     */
    @ApiModelProperty(value = "语文成绩")
    private Double chineseScore;

    @ApiModelProperty(value = "数学成绩")
    private Double mathScores;

    @ApiModelProperty(value = "外语成绩")
    private Double foreignLanguagesScore;

    @ApiModelProperty(value = "综合成绩")
    private Double synthesizeScore;

    /**
     * The total is stored as its own column rather than computed from the subject scores, so
     * nothing in this class keeps it equal to their sum.
     */
    @ApiModelProperty(value = "高考总分")
    private Double countScore;

    @ApiModelProperty(value = "通知书号")
    private String noticeNo;

    @ApiModelProperty(value = "科类")
    private String subjectCategory;

    /**
     * Unlike the date fields above, the two timestamps carry no format annotations, so they keep
     * their time of day. They are serialized in whatever default Date form the JSON mapper is
     * configured with.
     */
    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @ApiModelProperty(value = "更新时间")
    private Date updateTime;

    /**
     * Being an Integer, this field can also be null, which matches none of the listed codes.
     */
    @ApiModelProperty(value = "同步状态 0未同步 1已同步 9同步失败")
    private Integer syncStatus;

    @ApiModelProperty(value = "备注")
    private String remark;

    @ApiModelProperty(value = "租户id")
    private String tenantId;

    @ApiModelProperty(value = "备注1")
    private String by1;

    @ApiModelProperty(value = "备注2")
    private String by2;

    @ApiModelProperty(value = "备注3")
    private String by3;

    @ApiModelProperty(value = "院系代码")
    private String deptCode;

    @ApiModelProperty(value = "专业代码")
    private String majorCode;

    @ApiModelProperty(value = "班级代码")
    private String classCode;

    @ApiModelProperty(value = "管理院系代码")
    private String manageDeptCode;

    @ApiModelProperty(value = "毕业届别(福建信息用)")
    private String studentGraduate;

    @ApiModelProperty(value = "是否在校")
    private String isInSchool;

    /**
     * A fixed serialVersionUID keeps Java serialization compatible across recompiles. Changing it
     * makes previously serialized instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

}

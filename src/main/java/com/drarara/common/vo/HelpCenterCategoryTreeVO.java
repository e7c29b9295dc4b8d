/*
 * Tree node for help centre categories whose tree behaviour all comes from TreeNodeExt; it adds
 * only serialisation and a no-argument constructor.
 */
package com.drarara.common.vo;

import java.io.Serializable;

import lombok.NoArgsConstructor;

import org.springblade.core.tool.node.TreeNodeExt;

/**
 * 帮助中心分类表VO类
 *
 */
@NoArgsConstructor
public class HelpCenterCategoryTreeVO extends TreeNodeExt implements Serializable {
	private static final long serialVersionUID = 1L;


}

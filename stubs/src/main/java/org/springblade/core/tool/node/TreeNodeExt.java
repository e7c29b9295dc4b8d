/*
 * Stand-in for the framework's tool.node.TreeNodeExt, missing from the served blade-core-tool 3.7.1 jar:
 * hands on to the served TreeNode (id, parentId, children, hasChildren, title, key, value) and adds the
 * kind of a node and its place among its siblings. Children read from JSON are made TreeNodeExt too, so a
 * tree sent back keeps these at every level.
 */
package org.springblade.core.tool.node;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class TreeNodeExt extends TreeNode {

	private static final long serialVersionUID = 1L;

	/**
	 * 节点类型
	 */
	private String type;

	/**
	 * 排序
	 */
	private Integer sort;

	@Override
	@JsonDeserialize(contentAs = TreeNodeExt.class)
	public void setChildren(List<TreeNode> children) {
		super.setChildren(children);
	}
}

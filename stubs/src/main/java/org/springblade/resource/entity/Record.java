/*
 * Stand-in for the resource service's Record entity (blade-resource-api): only named as the result type of
 * AgentClientMapper.getRecordByIds, which nothing calls in this service.
 */
package org.springblade.resource.entity;

import lombok.Data;

import java.io.Serializable;

@Data
public class Record implements Serializable {
	private Long id;
}

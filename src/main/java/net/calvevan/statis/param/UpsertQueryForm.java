/*
 * Carries the parameters for one batched query: an id window and a batch size that defaults to
 * 100.
 */
package net.calvevan.statis.param;

import com.we.base.common.param.DateParam;

import java.io.Serializable;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class UpsertQueryForm extends DateParam implements Serializable, Cloneable{

	public Long startId;
	public Long stopId;
	public long batchSize = 100;
	
	@Override
	public UpsertQueryForm clone()  {
		// If cloning throws, the stack trace is printed and null is returned.
		UpsertQueryForm form = null;
		try {
			form = (UpsertQueryForm) super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return form;
	}
	
}

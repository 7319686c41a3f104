/*
 * Drives a batched transfer: it fetches a batch with the form, upserts it, sets the form's startId
 * from that batch, and fetches again until a fetch returns an empty list.
 */
package net.calvevan.statis.service;

import com.we.core.common.util.Util;

import java.util.List;

import net.calvevan.mongo.base.service.IDateFieldService;
import net.calvevan.statis.param.UpsertQueryForm;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractUpsertBizService<T extends IDateFieldService> {
	
	private static final Logger log = LoggerFactory.getLogger(AbstractUpsertBizService.class);
	
	protected abstract List<T> queryMysqlData(UpsertQueryForm form);
	
	protected abstract <T> void upsertMongoData(List<T> list);
	
	protected abstract <T> long getStartId4NewBatch(List<T> list);
	
	public <T> void transmitData(UpsertQueryForm form){
		List list = queryMysqlData(form);
		int i=1;
		while(!Util.isEmpty(list)){
			upsertMongoData(list);
			// This changes the caller's form in place, so the next query starts from this batch;
			// if the derived id never moves forward, the loop does not end.
			form.setStartId(getStartId4NewBatch(list));
			log.info(" transmitData update {}条, 第{}批次, 下一批次startId={} ", list.size(), i++, form.getStartId());
			list = queryMysqlData(form);
		}
	}

}

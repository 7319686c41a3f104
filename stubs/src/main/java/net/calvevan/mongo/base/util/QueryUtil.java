// Stand-in for the maker's Mongo base layer (not served by any registry): net.calvevan.mongo.base.util.QueryUtil.
package net.calvevan.mongo.base.util;

import com.we.base.common.dto.DateTimeRangeDto;
import com.we.base.common.param.ScopeDateRangeParam;
import com.we.base.common.util.DateRangeUtil;
import com.we.core.common.util.DateUtil;
import com.we.core.common.util.Util;

import java.util.Date;

import org.springframework.data.domain.Example;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.data.mongodb.core.query.UntypedExampleMatcher;

public class QueryUtil {

    /**
     * Every non-null property of the entity is an equality filter, whichever class stored the
     * record.
     */
    public static Query createQuery(Object entity) {
        return new Query(Criteria.byExample(Example.of(entity, UntypedExampleMatcher.matching())));
    }

    /**
     * Also keeps dateFieldName within the param's range (DateRangeUtil, defaults filled), both
     * days whole; a null dateFieldName filters no date.
     */
    public static Query createQuery(Object entity, String dateFieldName, ScopeDateRangeParam param) {
        Query query = createQuery(entity);
        if (!Util.isEmpty(dateFieldName)) {
            DateTimeRangeDto range = DateRangeUtil.getDateRange(param, true);
            Date begin = DateUtil.parse2Calendar(range.getBeginTime(), "yyyy-MM-dd").getTime();
            Date end = DateUtil.addDay(DateUtil.parse2Calendar(range.getEndTime(), "yyyy-MM-dd").getTime(), 1);
            query.addCriteria(Criteria.where(dateFieldName).gte(begin).lt(end));
        }
        return query;
    }
}

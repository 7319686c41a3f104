// Stand-in for the maker's Mongo base layer (not served by any registry): net.calvevan.mongo.base.service.IDateFieldService.
package net.calvevan.mongo.base.service;

public interface IDateFieldService {

    /**
     * The stored key that date ranges filter on, or null for none.
     */
    String returnDateFieldName();
}

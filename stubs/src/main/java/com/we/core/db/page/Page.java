// Stand-in for the platform framework's com.we.core.db.page.Page (not served by any registry).
package com.we.core.db.page;

import java.util.List;

import lombok.Data;

@Data
public class Page<T> {

    private int pageSize;

    private List<T> list;

    public Page(int pageSize) {
        this.pageSize = pageSize;
    }
}

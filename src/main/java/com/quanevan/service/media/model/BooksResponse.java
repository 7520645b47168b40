/*
 * The answer holding a list of books.
 */
package com.quanevan.service.media.model;

import com.quanevan.service.common.ServiceResponse;

import java.util.List;

public class BooksResponse extends ServiceResponse {
    public List<SBook> books;
}

package com.quanevan.service.book;

import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.ServiceClient;
import com.quanevan.service.media.model.BooksResponse;

public class BookService extends ServiceClient {

    /** The class's bookshelf when groupId is given, else the user's; a null userId is the account's. */
    public void getBookshelf(String groupId, String userId, ResponseCallback<BooksResponse> callback) {
        post("/book/getBookshelf", params("groupId", groupId, "userId", userId), BooksResponse.class, callback);
    }

    /** Adds a book to the class of lectures; answers the class's bookshelf. */
    public void createLectureBook(String groupId, String title, ResponseCallback<BooksResponse> callback) {
        post("/book/createLectureBook", params("groupId", groupId, "title", title), BooksResponse.class, callback);
    }
}

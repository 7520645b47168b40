package com.quanevan.service.common;

import com.quanevan.service.book.BookService;
import com.quanevan.service.media.ChapterService;
import com.quanevan.service.media.ShowService;
import com.quanevan.service.school.SchoolService;
import com.quanevan.service.social.SocialService;
import com.quanevan.service.user.UserService;

/**
 * The one holder of the app's services.
 */
public class Services {
    public static final UserService userService = new UserService();
    public static final SchoolService schoolService = new SchoolService();
    public static final ShowService showService = new ShowService();
    public static final ChapterService chapterService = new ChapterService();
    public static final BookService bookService = new BookService();
    public static final SocialService socialService = new SocialService();
}

/*
 * Creates one instance of each service client when the class is first loaded, and exposes them as
 * shared constants. The service classes keep no per-instance state in the code shown; they only
 * call the static machinery in ServiceClient, so sharing these instances is enough.
 */
package com.quanevan.service.common;

import com.quanevan.service.apppages.AppPagesService;
import com.quanevan.service.book.BookService;
import com.quanevan.service.external.ExternalService;
import com.quanevan.service.media.ChapterService;
import com.quanevan.service.media.ShowService;
import com.quanevan.service.school.SchoolService;
import com.quanevan.service.social.SocialService;
import com.quanevan.service.social.TaskService;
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
    /**
     * The constant names vary here: appPages, external and social drop the Service suffix that the
     * others keep.
     */
    public static final AppPagesService appPages = new AppPagesService();
    public static final ExternalService external = new ExternalService();
    public static final TaskService taskService = new TaskService();
    public static final SocialService social = new SocialService();
}

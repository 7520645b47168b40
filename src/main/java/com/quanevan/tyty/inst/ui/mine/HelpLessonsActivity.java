/*
 * Lists a course's lessons by chapter. Each loaded chapter becomes a category button whose tab
 * shows that chapter's lessons.
 */
package com.quanevan.tyty.inst.ui.mine;

import android.os.Bundle;

import com.quanevan.service.media.model.SChapter;

import java.util.List;

public class HelpLessonsActivity extends LessonListActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showChapters(List<SChapter> chapters) {
        // Tabs are added in the order the chapters arrive, and the base class selects the first
        // one afterwards.
        for (SChapter chapter : chapters) {
            addSubview(scrollView.addCategoryButton(getActivity()), chapter.title, new ChapterLessonsSubview(getActivity(), courseId, chapter.chapterId));
        }
    }
}

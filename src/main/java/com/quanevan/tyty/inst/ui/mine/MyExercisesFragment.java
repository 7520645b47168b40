/*
 * Groups the user's exercises into tabs, each an ExerciseListSubview limited to one content type.
 */
package com.quanevan.tyty.inst.ui.mine;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.model.eContentType;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.common.MultiTabSubview;

public class MyExercisesFragment extends MultiTabSubview {

	public MyExercisesFragment(BaseActivity context) {
		super(context);
	}

	@Override
	public void addTabs() {
		addTab(solid.ren.skinlibrary.b.h.c(R.string.title_my_paper), new ExerciseListSubview(getActivity(), eContentType.ExaminationPaper));
		// The exam-paper tab is always first; the word-practice tab is added only when that
		// feature is enabled.
		if (AppConfig.isWordPracticeEnabled()){
			addTab(solid.ren.skinlibrary.b.h.c(R.string.title_my_word), new ExerciseListSubview(getActivity(), eContentType.WordPractice));
		}
	}
}

/*
 * Shows the solar-term list: the fragment inflates a RecyclerView, attaches a
 * FestivalSolarTermsAdapter, gets a SolarTermViewModel and pushes each list the view model
 * publishes into the adapter. The adapter must exist before the observer is attached, because the
 * observer calls straight into it.
 */
package com.smart.app.jijia.weather.days.forty.festival.solar.term.solar.term;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import calendar.SolarTermItemModel;

import com.smart.app.jijia.weather.databinding.FortyFragmentSolarTermBinding;
import com.smart.app.jijia.weather.days.forty.festival.solar.term.list.FestivalSolarTermsAdapter;
import com.smart.app.jijia.weather.homeweather.BaseFragment;

import java.util.List;

/**
 * 节气列表
 */
public class SolarTermFragment extends BaseFragment {
    private FortyFragmentSolarTermBinding binding;
    private FestivalSolarTermsAdapter adapter;
    private SolarTermViewModel viewModel;

    private void setupRecyclerView() {
        adapter = new FestivalSolarTermsAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FortyFragmentSolarTermBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
        // Scoped to this fragment, so the same view model and its loaded list survive a
        // configuration change while the fragment remains.
        viewModel = new ViewModelProvider(this).get(SolarTermViewModel.class);
        observeTerms();
        viewModel.loadTerms();
    }

    private void updateTerms(List<SolarTermItemModel> terms) {
        adapter.updateTerms(terms);
    }

    private void observeTerms() {
        // Bound to the view lifecycle, so updates stop when the view is destroyed, and a recreated
        // view gets the latest list when it observes again.
        viewModel.getTerms().observe(getViewLifecycleOwner(), terms -> updateTerms(terms));
    }
}

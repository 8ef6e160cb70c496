/*
 * Shows a vertical list of SolarTermItemModel entries supplied by FestivalViewModel. onViewCreated
 * connects a RecyclerView to a FestivalSolarTermsAdapter, subscribes to the view model's LiveData,
 * then triggers a load, and every list published is passed whole to the adapter. The view model is
 * scoped to the fragment, so it outlives view recreation, while the adapter and observer are
 * rebuilt with each new view.
 */
package com.smart.app.jijia.weather.days.forty.festival.solar.term.festival;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.smart.app.jijia.weather.databinding.FortyFragmentFestivalBinding;
import com.smart.app.jijia.weather.days.forty.festival.solar.term.list.FestivalSolarTermsAdapter;
import com.smart.app.jijia.weather.homeweather.BaseFragment;

import calendar.SolarTermItemModel;

import java.util.List;

public class FestivalFragment extends BaseFragment {
    private FortyFragmentFestivalBinding binding;
    private FestivalViewModel viewModel;
    private FestivalSolarTermsAdapter adapter;

    private void setupRecyclerView() {
        adapter = new FestivalSolarTermsAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        binding = FortyFragmentFestivalBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // The adapter must exist before observing, since onFestivalsChanged uses it on the first
        // delivery.
        setupRecyclerView();

        viewModel = new ViewModelProvider(this).get(FestivalViewModel.class);
        observeFestivals();

        viewModel.loadFestivals();
    }

    private void onFestivalsChanged(List<SolarTermItemModel> festivals) {
        adapter.updateTerms(festivals);
    }

    private void observeFestivals() {
        // Bound to the view lifecycle rather than the fragment, so the observer is removed when
        // the view is destroyed and never touches a stale binding.
        viewModel.getFestivals().observe(getViewLifecycleOwner(), this::onFestivalsChanged);
    }
}

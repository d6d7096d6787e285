package mnn.Android.analytics.ga

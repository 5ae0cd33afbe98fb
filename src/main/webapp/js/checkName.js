/* The action's own name check, asked at the page's nameCheckUrl (ending in the name parameter): shows its
   answer when the name is taken, else submits the form if one is given. */
function checkName(name, form) {
	var x = new XMLHttpRequest();
	x.open('GET', nameCheckUrl + encodeURIComponent(name), true);
	x.onload = function() {
		var taken = x.responseText == 'Found';
		document.getElementById('nameCheck').textContent = taken ? x.responseText : '';
		if (form && !taken) { form.submit(); }
	};
	x.send();
	return false;
}
